// RTSP session listener: owner w, and the fatal preparation error a it was told of.
package f3;

public class b_2 {
    public Object w;
    public java.io.IOException a;

    public void e(String message, Throwable cause) {
        a = new java.io.IOException(message, cause);
    }
}
