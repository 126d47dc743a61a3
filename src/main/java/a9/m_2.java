// Fallback (tag 27) bound to a frame: closes the frame a node could not take.
package a9;

public class m_2 implements Runnable {
    public final r0.l_2 b;

    public m_2(int tag, r0.l_2 frame) {
        b = frame;
    }

    public void run() {
        b.close();
    }
}
