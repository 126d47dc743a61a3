// Input stream of a data source.
package i2;

public class j_2 extends java.io.FilterInputStream {
    public j_2(java.io.InputStream in) {
        super(in);
    }
}
