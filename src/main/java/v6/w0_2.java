// Locale-independent upper-casing.
package v6;

public class w0_2 {
    /**
     * Locale.US keeps the result the same on any device locale, and null stays null.
     */
    public static String d(String s) {
        return s == null ? null : s.toUpperCase(java.util.Locale.US);
    }
}
