// Parse failure of a malformed manifest or session description.
package d2;

public class h0_2 extends java.io.IOException {
    public h0_2(String message, Throwable cause) {
        super(message, cause);
    }
}
