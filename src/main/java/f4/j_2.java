// Value the kind-13 constructor takes and drops.
package f4;

public class j_2 {
}
