// Metadata-row reader: adds a6.f(name, value) to m's set for each row's event id.
package j9;

import android.database.Cursor;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class j_2 implements a6.e_2 {
    final Map<Long, Set<a6.f>> m;

    public j_2(Map<Long, Set<a6.f>> m) {
        this.m = m;
    }

    @Override
    public Object apply(Object input) {
        Cursor c = (Cursor) input;
        while (c.moveToNext()) {
            m.computeIfAbsent(c.getLong(0), k -> new HashSet<>()).add(new a6.f(c.getString(1), c.getString(2)));
        }
        return null;
    }
}
