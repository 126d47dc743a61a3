// Event sink of an event channel: a sends an error event, b a success event.
package t9;

public interface g_2 extends messaging.StreamSink {
    void a(String code, String message, Object details);

    void b(Object event);

    default void success(Object event) {
        b(event);
    }

    default void error(String code, String message, Object details) {
        a(code, message, details);
    }
}
