// Frame (surface output); close releases it once.
package r0;

public class l_2 {
    public boolean a;

    public void close() {
        a = true;
    }
}
