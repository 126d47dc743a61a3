// Logging: e at error level, s at warning level.
package g2;

import android.util.Log;

public final class a_2 {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void s(String tag, String message) {
        Log.w(tag, message);
    }
}
