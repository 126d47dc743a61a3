// Key-event channel holder: a is the "flutter/keyevent" JSON message channel.
package s9;

import app.tasks.ChannelCall;

public class b_2 {
    public final ChannelCall a;

    public b_2(messaging.Messenger messenger) {
        a = new ChannelCall(messenger, "flutter/keyevent", t9.l_2.a, null, 0, false);
    }
}
