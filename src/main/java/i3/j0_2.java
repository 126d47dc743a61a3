// Track output: receives the samples of one track.
package i3;

public interface j0_2 {
    void a(long timeUs, byte[] data);
}
