// Key-event channel holder: a is the "flutter/keyevent" JSON message channel.
package s9;

import app.tasks.c1_2;

public class b_2 {
    public final c1_2 a;

    public b_2(messaging.Messenger messenger) {
        a = new c1_2(messenger, "flutter/keyevent", t9.l_2.a, null, 0, false);
    }
}
