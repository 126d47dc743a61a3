// Shared motion-event tracker instance type.
package i9;

public class d0_2 {
}
