// Value the kind-13 holder keeps.
package l6;

public class b_2 {
}
