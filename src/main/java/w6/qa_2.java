// Counts detector set-ups in b.
package w6;

public final class qa_2 {
    public static int b;

    public static synchronized void a() {
        b++;
    }
}
