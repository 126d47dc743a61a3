// RTSP session headers.
package w2;

public class n_2 {
}
