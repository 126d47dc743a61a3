// State value, its handler and the observers updates are published to.
package state;

public class StateHolder {
    public Object value;
    public common.HandlerWrapper handler;
    public final java.util.List<callbacks.Notifier> observers = new java.util.concurrent.CopyOnWriteArrayList<>();
}
