// Observed subject.
package observers;

public class Subject {
}
