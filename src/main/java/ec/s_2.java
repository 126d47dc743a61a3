// First half of a paired source.
package ec;

public interface s_2 {
}
