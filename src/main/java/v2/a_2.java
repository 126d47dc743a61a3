// Manifest: a list of streams; a copy can be narrowed to stream keys (indices).
package v2;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<?> b;

    public a_2(List<?> streams) {
        b = streams;
    }

    public Object a(List keys) {
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < b.size(); i++) {
            if (keys.contains(i)) {
                l.add(b.get(i));
            }
        }
        return new a_2(l);
    }
}
