// Surface request target mask.
package r0;

public class k_2 {
    public int f_2;
}
