// Camera-id collection: running flag and its job.
package presence;

public class CameraIdCollector {
    public final java.util.concurrent.atomic.AtomicBoolean collecting = new java.util.concurrent.atomic.AtomicBoolean();
    public coroutines.RunningTask job;
}
