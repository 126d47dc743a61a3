// Seek map of a stream.
package i3;

public interface c0_2 {
}
