// Manifest parser.
package e3;

/**
 * Parses the stream read from uri, and any failure surfaces as an IOException.
 */
public interface p_2 {
    Object z(android.net.Uri uri, i2.j_2 input) throws java.io.IOException;
}
