// Player video output: a is the application looper its events go to, and its size listener receives
// frame sizes.
package playback;

import android.os.Looper;

public class VideoOutput {
    public final Looper a = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
    public SizeListener sizeListener;

    public Looper E() {
        return a;
    }

    public interface SizeListener {
        void onSizeChanged(media.FrameSize size);
    }
}
