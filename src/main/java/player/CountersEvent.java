// Analytics event carrying decoder counters.
package player;

public class CountersEvent {
    public final events.EventTime time;
    public final Counters counters;

    /**
     * The kind argument is not stored; only the time and counters are kept.
     */
    public CountersEvent(events.EventTime time, Counters counters, int kind) {
        this.time = time;
        this.counters = counters;
    }
}
