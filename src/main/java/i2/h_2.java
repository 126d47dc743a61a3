// Data source.
package i2;

public interface h_2 {
}
