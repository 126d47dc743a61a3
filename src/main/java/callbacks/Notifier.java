// Caller's callback receiving a delivered value.
package callbacks;

public interface Notifier {
    void deliver(Object value);
}
