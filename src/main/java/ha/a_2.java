// Provider of a value (the CameraManager).
package ha;

public interface a_2 {
    Object get();
}
