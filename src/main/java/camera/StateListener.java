// Caller's camera state listener.
package camera;

public interface StateListener {
}
