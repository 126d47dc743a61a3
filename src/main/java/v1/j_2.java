// Glyph entry: metadata a and cached glyph state c (0 unchecked, 1 none, 2 present).
package v1;

import ka.g_2;

public final class j_2 {
    public g_2 a;
    public int c;

    public g_2 b() {
        return a;
    }
}
