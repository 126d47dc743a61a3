// Source that hands out both halves of a pair.
package ec;

public interface t_2 {
    u_2 B();

    s_2 j();
}
