// Caller's receiver of loaded fonts.
package fonts;

public interface TypefaceReceiver {
    void deliver(android.graphics.Typeface font);
}
