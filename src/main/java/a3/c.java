// Precondition check that rejects a missing value.
package a3;

public final class c {
    public static void g(String message) {
        throw new NullPointerException(message);
    }
}
