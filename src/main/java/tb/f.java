// First half built from a context and its source.
package tb;

import ec.s_2;
import g2.l0_2;

public final class f implements s_2 {
    public final l0_2 a;
    public final s_2 b;

    public f(l0_2 a, s_2 b) {
        this.a = a;
        this.b = b;
    }
}
