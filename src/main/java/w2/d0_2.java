// Session description: attributes a and media descriptions b.
package w2;

public class d0_2 {
    public java.util.Map a;
    public e7.z0_2 b;
}
