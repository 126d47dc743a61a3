// Flow element.
package flows;

public class Element {
}
