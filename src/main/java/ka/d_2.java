// Glyph metadata repository.
package ka;

public final class d_2 {
}
