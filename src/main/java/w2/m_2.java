// RTSP client state; b records the position (ms) of the last PLAY request.
package w2;

public class m_2 {
    public f3.b_2 g;
    public android.net.Uri C;
    public boolean r0;
    public int q0;
    public boolean t0;
    public long u0 = -9223372036854775807L;
    public long b = -9223372036854775807L;

    // Starts playback at ms; the PLAY request belongs to the network host and is recorded.
    public void g(long ms) {
        b = ms;
    }
}
