// Argument check for counts.
package e7;

/**
 * Returns a non-negative count unchanged; a negative one throws, naming the argument and its
 * value.
 */
public class s_2 {
    public static int d(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
