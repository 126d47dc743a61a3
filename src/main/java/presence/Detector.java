// Presence detector state, reset under lock.
package presence;

public class Detector {
    public volatile boolean active;
    public final Object lock = new Object();
    public Object current;
    public int count;
    public final java.util.List<Object> pending = new java.util.ArrayList<>();
}
