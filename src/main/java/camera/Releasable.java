// Caller's releasable resource.
package camera;

public interface Releasable {
    void release();
}
