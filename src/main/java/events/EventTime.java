// Time of an analytics event and the period it belongs to.
package events;

public class EventTime {
    public final long realtimeMs;
    public final app.tasks.PeriodId period;

    public EventTime(long realtimeMs, app.tasks.PeriodId period) {
        this.realtimeMs = realtimeMs;
        this.period = period;
    }
}
