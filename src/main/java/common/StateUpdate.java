// Publishes a state holder's new value to its observers.
package common;

public class StateUpdate implements Runnable {
    public final state.StateHolder holder;
    public final Object value;

    public StateUpdate(state.StateHolder holder, Object value, int kind) {
        this.holder = holder;
        this.value = value;
    }

    @Override
    public void run() {
        for (callbacks.Notifier observer : holder.observers) {
            observer.deliver(value);
        }
    }
}
