// Handler of decoded basic messages.
package t9;

public interface b_2 {
    void d(Object message, d_2 reply);
}
