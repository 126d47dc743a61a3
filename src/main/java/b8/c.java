// Annotation config: name a and annotations b.
package b8;

import java.util.Map;

public class c {
    public final String a;
    public final Map<?, ?> b;

    public c(String name, Map<?, ?> annotations) {
        a = name;
        b = annotations;
    }
}
