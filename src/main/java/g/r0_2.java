// System UI style: status bar and navigation bar colors, icon brightness and contrast flags.
package g;

import s9.d_2;

public final class r0_2 {
    public final Integer a;
    public final d_2 b;
    public final Boolean c;
    public final Integer d;
    public final d_2 e;
    public final Integer f;
    public final Boolean g;

    public r0_2(Integer a, d_2 b, Boolean c, Integer d, d_2 e, Integer f, Boolean g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
