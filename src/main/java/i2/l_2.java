// Data source built from an application context and the base source it reads through.
package i2;

import android.content.Context;

public class l_2 implements h_2 {
    public final Context a;
    public final h_2 b;

    public l_2(Context context, h_2 base) {
        a = context;
        b = base;
    }
}
