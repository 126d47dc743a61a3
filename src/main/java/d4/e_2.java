// Base data source of kind a; as a factory, c makes a new one of the same kind.
package d4;

public class e_2 implements i2.g_2, i2.h_2 {
    public final int a;

    public e_2(int kind) {
        a = kind;
    }

    @Override
    public i2.h_2 c() {
        return new e_2(a);
    }
}
