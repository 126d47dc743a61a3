// MediaCodec adapter.
package t2;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public interface k_2 {
    int C();

    /**
     * Takes the same listener type that the frame-rendered listener forwards each frame to, along
     * with a Handler.
     */
    void D(g3.l_2 listener, Handler handler);

    void E(ArrayList names);

    void G(ArrayList names);

    /**
     * The crypto argument holds its MediaCodec.CryptoInfo in field i.
     */
    void f(int index, j2.a_2 crypto, long ptsUs, int flags);

    void flush();

    void h(Bundle params);

    void l(int index, int size, long ptsUs, int flags);

    int m(MediaCodec.BufferInfo info);

    void n(long renderTimeNs, int index);

    void o(int index);

    void p(int scalingMode);

    MediaFormat q();

    void release();

    void s();

    ByteBuffer t(int index);

    void u(Surface surface);

    ByteBuffer x(int index);
}
