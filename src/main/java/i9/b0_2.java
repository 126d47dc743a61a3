// Key responder: handles a key event and answers the responder callback.
package i9;

import android.view.KeyEvent;

public interface b0_2 {
    void b(KeyEvent event, b3.d_2 responder);
}
