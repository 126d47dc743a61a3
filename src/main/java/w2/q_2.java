// Per-track loader wrapper: load info a (its loadable b) and loader b.
package w2;

public class q_2 {
    public final i a;
    public final j b = new j();

    public q_2(r_2 period, u_2 track, int id, Object channels) {
        a = new i(new f(id, track, channels));
    }

    public static class i {
        public final f b;

        i(f b) {
            this.b = b;
        }
    }

    // Loader: the RTP network is the host's, so it records what it was started with.
    public static class j {
        public f a;
        public f3.b_2 b;
        public int c;

        public void f(f loadable, f3.b_2 callback, int retries) {
            a = loadable;
            b = callback;
            c = retries;
        }
    }
}
