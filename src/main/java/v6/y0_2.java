// State check.
package v6;

public class y0_2 {
    /**
     * Throws an IllegalStateException with no message when ok is false.
     */
    public static void p(boolean ok) {
        if (!ok) {
            throw new IllegalStateException();
        }
    }
}
