// Second half built from a context, its source and a limit.
package tb;

import ec.u_2;
import g2.l0_2;

public final class g_2 implements u_2 {
    public final l0_2 a;
    public final u_2 b;
    public final long c;

    public g_2(l0_2 a, u_2 b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
