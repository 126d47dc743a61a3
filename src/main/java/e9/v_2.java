// Receiver of a reset message.
package e9;

public interface v_2 {
    void z(String message);
}
