// Second half of a paired source.
package ec;

public interface u_2 {
}
