/*
 * Checks one platform-channel round trip. Building the kind-4 ChannelHandler on the loopback
 * messenger registers a handler for "flutter/platform", its secondary callback answers a call
 * encoded with t9.l_2.a, and the reply decodes to the callback's text.
 */
package app;

import static org.junit.Assert.assertEquals;

import app.bridge.ChannelHandler;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's example, as written there. */
@RunWith(RobolectricTestRunner.class)
public class ExampleTest {
    @Test
    public void readmeExample() throws Exception {
        LoopbackMessenger messenger = new LoopbackMessenger();
        ChannelHandler platform = new ChannelHandler(messenger, 4);
        platform.secondary = (t9.n_2) (call, result) -> result.c("handled " + call.primary);
        ByteBuffer answer = messenger.call("flutter/platform", t9.l_2.a.d("SystemNavigator.pop", null));
        assertEquals("handled SystemNavigator.pop", t9.l_2.a.h(answer));
    }
}
