// Source factory: e() gives the source a.
package ub;

import ec.t_2;

public final class f {
    public t_2 a;

    public t_2 e() {
        return a;
    }
}
