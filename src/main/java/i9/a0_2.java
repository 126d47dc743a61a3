// Key responder that tracks pressed keys (scan code to key code) in w; it handles no event itself.
package i9;

import android.view.KeyEvent;
import java.util.HashMap;
import java.util.Map;

public class a0_2 implements b0_2 {
    public final Map<Long, Long> w = new HashMap<>();

    @Override
    public void b(KeyEvent event, b3.d_2 responder) {
        long scan = event.getScanCode();
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            w.put(scan, (long) event.getKeyCode());
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            w.remove(scan);
        }
        responder.e(false);
    }
}
