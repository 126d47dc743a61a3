// Glyph checker: paint a and a per-thread string builder b.
package v1;

import android.graphics.Paint;
import android.text.TextPaint;

public final class c {
    public final Paint a = new TextPaint();
    public static final ThreadLocal b = new ThreadLocal();
}
