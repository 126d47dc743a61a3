// Converts a player's application looper into the handler its events are posted on.
package app.plugin;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler {
    public static Handler c(Looper looper) {
        return new Handler(looper);
    }
}
