// Player video output; a is the application looper its events go to.
package x7;

import android.os.Looper;

public class z1_2 extends playback.VideoOutput {
    public final Looper a = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();

    public Looper E() {
        return a;
    }
}
