// Logger.
package v6;

import android.util.Log;

public class e0_2 {
    /**
     * Writes a debug-level entry through android.util.Log.
     */
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Writes an error-level entry that includes the throwable.
     */
    public static void l(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
