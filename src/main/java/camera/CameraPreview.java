// Camera preview: its presence source, handler thread and executor.
package camera;

public class CameraPreview {
    public common.PresenceSource presence;
    public android.os.HandlerThread handlerThread;
    public java.util.concurrent.Executor executor;
}
