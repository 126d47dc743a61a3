// Primitive registry: constructors a and wrappers b.
package s7;

import java.util.HashMap;
import java.util.Map;

public final class c0_2 {
    public Map a = new HashMap();
    public Map b = new HashMap();
}
