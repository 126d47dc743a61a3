// Product of the provider: context a and detector b.
package v5;

import android.content.Context;
import m2.d0_2;

public final class e_2 {
    public final Context a;
    public final d0_2 b;

    public e_2(Context a, d0_2 b) {
        this.a = a;
        this.b = b;
    }
}
