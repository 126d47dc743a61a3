// Reports problems to the log.
package o3;

import android.util.Log;

public final class b_2 {
    public static void a() {
        Log.w("Options", "Unsupported options container.");
    }

    /**
     * Logged at error level with the throwable attached, so its stack trace appears.
     */
    public static void m(Throwable t) {
        Log.e("Record", "Could not encode record.", t);
    }
}
