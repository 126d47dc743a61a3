// Key-event reply adapter: hands the framework's answer to the responder.
package fa;

public class e0_2 {
    final b3.d_2 b;

    public e0_2(int kind, b3.d_2 responder) {
        b = responder;
    }

    public void a(boolean handled) {
        b.e(handled);
    }
}
