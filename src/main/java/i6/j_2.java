// Registry of pending completion listeners.
package i6;

import java.util.HashSet;
import java.util.Set;

public class j_2 {
    public final Set<a7.k_2> b = new HashSet<>();
}
