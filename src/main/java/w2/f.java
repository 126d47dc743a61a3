// Loadable of one RTP track.
package w2;

public class f {
    public final int a;
    public final u_2 b;
    public final Object c;

    f(int id, u_2 track, Object channels) {
        a = id;
        b = track;
        c = channels;
    }
}
