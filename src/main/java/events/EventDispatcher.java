// Analytics dispatcher: stamps events with a period's time and sends them to its listeners.
package events;

import app.tasks.PeriodId;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stamps events with elapsed realtime and a period id, then passes each one to every registered
 * listener in order of registration.
 */
public class EventDispatcher {
    public final Periods periods = new Periods();
    /**
     * Copy-on-write, so listeners can be added or removed while send is iterating.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public EventTime eventTimeFor(PeriodId period) {
        return new EventTime(android.os.SystemClock.elapsedRealtime(), period);
    }

    public EventTime currentEventTime() {
        // Uses the playing period, which is null until one is set.
        return eventTimeFor(periods.playing);
    }

    public void send(EventTime time, int eventId, Object event) {
        for (Listener l : listeners) {
            l.onEvent(time, eventId, event);
        }
    }

    public static class Periods {
        public PeriodId playing;
        public PeriodId reading;
    }

    public interface Listener {
        void onEvent(EventTime time, int eventId, Object event);
    }
}
