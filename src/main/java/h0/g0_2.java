// Task (tag 28) that hands a frame to a processing node.
package h0;

public class g0_2 implements Runnable {
    public final app.bridge.ProcessingNode a;
    public final Object b;

    public g0_2(int tag, app.bridge.ProcessingNode node, Object frame) {
        a = node;
        b = frame;
    }

    public void run() {
        a.take(b);
    }
}
