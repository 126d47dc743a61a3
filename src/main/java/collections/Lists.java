// Positional list builder.
package collections;

import java.util.Arrays;
import java.util.List;

/**
 * Wraps the arguments in a fixed-size list backed by their array.
 */
public final class Lists {
    public static List<Object> of(Object... items) {
        return Arrays.asList(items);
    }
}
