// Player state: analytics, listeners, outputs and current video size and format.
package player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerCore {
    public final events.EventDispatcher analytics = new events.EventDispatcher();
    public final ListenerSet listeners = new ListenerSet();
    /**
     * Copy-on-write, so the outputs can be iterated, as when an output state is applied, while
     * others are added or removed.
     */
    public final List<Output> outputs = new CopyOnWriteArrayList<>();
    public media.FrameSize videoSize;
    public media.TrackFormat videoFormat;

    public interface Output {
        void apply(OutputState state);
    }

    public interface Listener {
        void onEvent(int eventId, Object event);
    }

    public static class ListenerSet extends CopyOnWriteArrayList<Listener> {
        /**
         * Iterates a snapshot, so a listener added or removed during dispatch does not change who
         * receives the current event.
         */
        public void sendEvent(int eventId, Object event) {
            for (Listener l : this) {
                l.onEvent(eventId, event);
            }
        }
    }
}
