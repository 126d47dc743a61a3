// RTSP media track: its description a and session uri b.
package w2;

public class u_2 {
    public final c a;
    public final android.net.Uri b;

    public u_2(n_2 headers, c description, android.net.Uri uri) {
        a = description;
        b = uri;
    }
}
