// Camera presence source: stop flag, detector, camera-id collector and the lazy capture session.
package common;

public class PresenceSource {
    public final java.util.concurrent.atomic.AtomicBoolean stopped = new java.util.concurrent.atomic.AtomicBoolean();
    public presence.Detector detector;
    public presence.CameraIdCollector cameraIds;
    public core.LazyValue captureLazy;
}
