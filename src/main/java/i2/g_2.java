// Data-source factory.
package i2;

public interface g_2 {
    h_2 c();
}
