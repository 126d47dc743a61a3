// Network type watcher: keeps the latest network type code it is given.
package common;

public class NetworkWatcher {
    public java.util.concurrent.Executor executor;
    public volatile int networkType;

    public void update(int type) {
        networkType = type;
    }
}
