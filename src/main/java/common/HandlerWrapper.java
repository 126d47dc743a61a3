// Handler wrapper: posts tasks on its handler.
package common;

public class HandlerWrapper {
    public android.os.Handler handler;

    public void post(Runnable task) {
        handler.post(task);
    }
}
