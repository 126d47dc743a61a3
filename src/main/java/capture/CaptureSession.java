// Capture session: its resource handle is closed once, under lock.
package capture;

import java.util.concurrent.atomic.AtomicReference;

public class CaptureSession {
    public final Object lock = new Object();
    public boolean closed;
    public final State state = new State();

    public static class State {
        public final AtomicReference<resources.Handle> resource = new AtomicReference<>();
    }
}
