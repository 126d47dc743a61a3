// Counts detector set-ups in b.
package v6;

public final class cg {
    public static int b;

    public static synchronized void a() {
        b++;
    }
}
