// Event store: its load settings y, its schema a (created by b), and the cursor helpers its loaders use.
package a6;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class g_2 {
    public final d y = new d();
    public static final String[] a = {
        "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL)",
        "CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL,"
            + " timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload_encoding TEXT, payload BLOB NOT NULL,"
            + " code INTEGER, inline BOOLEAN NOT NULL DEFAULT 1)",
        "CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL,"
            + " value TEXT NOT NULL)"};

    /** Load settings: b is the most events one load reads. */
    public static class d {
        public int b;
    }

    public static void b(SQLiteDatabase db) {
        for (String sql : a) {
            db.execSQL(sql);
        }
    }

    /** Row id of the transport's context, or null. */
    public static Long c(SQLiteDatabase db, u5.b_2 context) {
        return (Long) i(db.query("transport_contexts", new String[] {"_id"}, "backend_name = ? and priority = ?",
            new String[] {context.a, String.valueOf(context.b)}, null, null, null),
            c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : null);
    }

    public static Object i(Cursor cursor, e_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
