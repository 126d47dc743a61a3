// Stored event: transport name, event and uptime millis, payload encoding and bytes, code, metadata.
package a6;

import java.util.HashMap;
import java.util.Map;

public class a {
    public String a;
    public long b;
    public long c;
    public String d;
    public byte[] e;
    public Integer f;
    public final Map<String, String> g = new HashMap<>();

    /** A builder starting from a copy of this event. */
    public h c() {
        h builder = new h();
        a copy = builder.a;
        copy.a = a;
        copy.b = b;
        copy.c = c;
        copy.d = d;
        copy.e = e;
        copy.f = f;
        copy.g.putAll(g);
        return builder;
    }

    public static class h {
        final a a = new a();

        public h b(String name, String value) {
            a.g.put(name, value);
            return this;
        }

        public a f() {
            return a;
        }
    }
}
