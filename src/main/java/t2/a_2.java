// Frame-rendered listener (tag 1) that forwards each frame with the adapter.
package t2;

import android.media.MediaCodec;

public class a_2 implements MediaCodec.OnFrameRenderedListener {
    final k_2 a;
    final g3.l_2 b;

    public a_2(k_2 adapter, g3.l_2 listener, int tag) {
        a = adapter;
        b = listener;
    }

    public void onFrameRendered(MediaCodec codec, long ptsUs, long nanoTime) {
        b.a(a, ptsUs, nanoTime);
    }
}
