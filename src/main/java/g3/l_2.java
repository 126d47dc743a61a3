// Listener of frames a codec has rendered.
package g3;

public interface l_2 {
    void a(t2.k_2 codec, long presentationTimeUs, long nanoTime);
}
