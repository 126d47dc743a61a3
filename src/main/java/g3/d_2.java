// Value the kind-10 holder keeps.
package g3;

public class d_2 {
}
