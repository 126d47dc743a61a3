// Combines dead-key accents with the next character.
package h2;

import android.view.KeyCharacterMap;

/**
 * Keeps a pending dead-key accent in b and merges it into the next ordinary character through
 * getDeadChar.
 */
public class l_2 {
    int b;

    public Character a(int codePoint) {
        char c = (char) codePoint;
        if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            int accent = codePoint & KeyCharacterMap.COMBINING_ACCENT_MASK;
            // A second accent is folded into the one already pending.
            b = b != 0 ? KeyCharacterMap.getDeadChar(b, accent) : accent;
        } else if (b != 0) {
            int combined = KeyCharacterMap.getDeadChar(b, codePoint);
            // When no combination exists the raw character is returned, and the accent is still
            // cleared.
            if (combined > 0) {
                c = (char) combined;
            }
            b = 0;
        }
        return c;
    }
}
