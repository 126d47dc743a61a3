// Stream handler of an event channel: f on listen, onCancel on cancel.
package t9;

public interface h_2 {
    void f(messaging.StreamSink sink);

    void onCancel();
}
