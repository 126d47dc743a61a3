// Keyboard manager (w: its i9.b0_2[] responders) or, kind 2, event-row reader adding a6.b_2 events to list w.
package a0;

import android.database.Cursor;
import java.util.List;

public class i_2 implements a6.e_2 {
    public Object w;
    public final Object x;

    public i_2(Object store, Object out, Object context, int kind) {
        w = out;
        x = context;
    }

    /** Rows: _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline. */
    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object input) {
        Cursor c = (Cursor) input;
        while (c.moveToNext()) {
            a6.a event = new a6.a();
            event.a = c.getString(1);
            event.b = c.getLong(2);
            event.c = c.getLong(3);
            event.d = c.getString(4);
            event.e = c.getBlob(5);
            event.f = c.isNull(6) ? null : c.getInt(6);
            ((List<Object>) w).add(new a6.b_2(c.getLong(0), x, event));
        }
        return null;
    }
}
