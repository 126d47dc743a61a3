// Event sink of an event channel: success events and error events.
package messaging;

public interface StreamSink {
    void success(Object event);

    void error(String code, String message, Object details);
}
