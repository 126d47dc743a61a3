// Marker role of the multi-role holder; its methods are not in this library.
package i5;

public interface h_2 {
}
