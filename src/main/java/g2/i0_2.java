// Time-unit conversions and handler creation.
package g2;

import android.os.Handler;
import android.os.Looper;

public class i0_2 {
    // ms -> us; unset and end-of-source pass through.
    public static long M(long ms) {
        return ms == -9223372036854775807L || ms == Long.MIN_VALUE ? ms : ms * 1000;
    }

    // us -> ms; unset and end-of-source pass through.
    public static long Z(long us) {
        return us == -9223372036854775807L || us == Long.MIN_VALUE ? us : us / 1000;
    }

    // Handler on the current looper (main looper when the thread has none).
    public static Handler o(Handler.Callback cb) {
        Looper l = Looper.myLooper();
        return new Handler(l != null ? l : Looper.getMainLooper(), cb);
    }
}
