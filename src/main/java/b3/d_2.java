// Key-event response state: a = answered, b = the answer; e records the answer.
package b3;

public class d_2 {
    public boolean a;
    public Object b;

    public void e(boolean handled) {
        a = true;
        b = handled;
    }
}
