// Extractor of media samples.
package i3;

public interface p_2 {
}
