// Span source kept by the glyph check.
package v;

public final class a0_2 {
}
