// Processing node: holds the frames handed to it until it is released (B).
package app.bridge;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProcessingNode {
    public final AtomicBoolean B = new AtomicBoolean();
    public final List<Object> frames = new ArrayList<>();

    // Takes a frame; a released node cannot.
    public void take(Object frame) {
        if (B.get()) {
            throw new IllegalStateException("Node is released");
        }
        frames.add(frame);
    }

    // Runs the task; when the node cannot take the frame the fallback runs instead.
    public void b(Runnable task, Runnable fallback) {
        try {
            task.run();
        } catch (IllegalStateException e) {
            fallback.run();
        }
    }
}
