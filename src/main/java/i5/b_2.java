// Value the kind-12 holder keeps.
package i5;

public class b_2 {
}
