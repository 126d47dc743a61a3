// Caller's processor of surface requests.
package camera;

public interface SurfaceProcessor {
    void handle(ProcessRequest request);
}
