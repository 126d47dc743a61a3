// Value created on first getValue; isInitialized does not create it.
package core;

import java.util.function.Supplier;

public class LazyValue {
    private Supplier<?> init;
    private Object value;

    public LazyValue(Supplier<?> init) {
        this.init = init;
    }

    public synchronized boolean isInitialized() {
        return init == null;
    }

    public synchronized Object getValue() {
        if (init != null) {
            value = init.get();
            init = null;
        }
        return value;
    }
}
