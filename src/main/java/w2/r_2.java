// Media period: channel factory C, loaders z, callback x, source holder B, handler w, tracks ended y.
package w2;

public class r_2 {
    public Object C;
    public final java.util.List<Object> z = new java.util.ArrayList<>();
    public f3.b_2 x;
    public f3.b_2 B;
    public android.os.Handler w;
    public boolean y;
}
