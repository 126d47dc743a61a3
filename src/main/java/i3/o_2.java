// Track output that discards its samples.
package i3;

public class o_2 implements j0_2 {
    public void a(long timeUs, byte[] data) {
    }
}
