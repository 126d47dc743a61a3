// Persisted event: row id, transport context and the event.
package a6;

public class b_2 {
    public final long a;
    public final Object b;
    public final a c;

    public b_2(long id, Object context, a event) {
        a = id;
        b = context;
        c = event;
    }
}
