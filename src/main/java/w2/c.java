// Media description: its RTP map j.
package w2;

public class c {
    public a j;

    // RTP map attribute: encoding name b.
    public static class a {
        public String b;
    }
}
