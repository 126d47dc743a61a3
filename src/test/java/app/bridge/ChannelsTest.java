/*
 * Drives each channel endpoint through LoopbackMessenger. A ChannelHandler kind or a ChannelCall
 * registers on a named channel, messenger.call delivers an encoded message, and the reply is
 * decoded with the same codec. Handlers set in secondary receive the arguments already parsed.
 * Error answers come back as envelopes that the error helper turns into messages. Outgoing traffic
 * is read from messenger.sent or answered through messenger.dart.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import app.LoopbackMessenger;
import app.plugin.MultiRoleHolder;
import app.tasks.TaskRunnable;
import app.tasks.ChannelCall;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import t9.l_2;
import t9.v_2;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    private final LoopbackMessenger messenger = new LoopbackMessenger();

    /**
     * Decoding an error envelope with h throws IllegalStateException, and its message is returned.
     * If decoding succeeds instead, fail() ends the test, since AssertionError is not caught here.
     */
    private static String error(t9.p_2 codec, ByteBuffer envelope) {
        try {
            codec.h(envelope);
            fail();
            return null;
        } catch (IllegalStateException e) {
            return e.getMessage();
        }
    }

    @Test
    public void endpointsDispatchCallsToTheirHandlers() throws Exception {
        // Overlay names reach secondary as s9.j_2 values, and success(null) decodes back to null.
        ChannelHandler platform = new ChannelHandler(messenger, 4);
        List<Object> seen = new ArrayList<>();
        platform.secondary = (t9.n_2) (call, result) -> {
            seen.add(call.secondary);
            ((channels.Reply) result).success(null);
        };
        assertNull(l_2.a.h(messenger.call("flutter/platform", l_2.a.d("SystemChrome.setEnabledSystemUIOverlays",
                new JSONArray("[\"SystemUiOverlay.bottom\"]")))));
        assertEquals(Collections.singletonList(s9.j_2.BOTTOM_OVERLAYS), seen.get(0));
        // The style arrives as g.r0_2, with statusBarColor in a.
        messenger.call("flutter/platform", l_2.a.d("SystemChrome.setSystemUIOverlayStyle",
                new JSONObject("{\"statusBarColor\":5}")));
        assertEquals(Integer.valueOf(5), ((g.r0_2) seen.get(1)).a);
        // An unknown overlay name is answered with an error envelope whose message starts with
        // "error".
        assertTrue(error(l_2.a, messenger.call("flutter/platform", l_2.a.d("SystemChrome.setEnabledSystemUIOverlays",
                new JSONArray("[\"SystemUiOverlay.side\"]")))).startsWith("error"));

        ChannelHandler views = new ChannelHandler(messenger, 5);
        // On kind 5 with v_2.b, an error reply decodes to "code: message", so this one gives "E:
        // no view 3".
        views.secondary = (t9.n_2) (call, result) ->
                ((channels.Reply) result).error("E", "no view " + call.secondary, null);
        assertEquals("E: no view 3", error(v_2.b, messenger.call("flutter/platform_views_2", v_2.b.d("create", 3))));

        // Kind 1 answers the localization query with a null buffer.
        new ChannelHandler(messenger, 1);
        assertNull(messenger.call("flutter/localization", l_2.a.d("Localization.getStringResource", null)));
        // When a handler throws, the reply is an envelope holding the exception message at index 1
        // and, at index 3, text naming its class.
        ChannelHandler textInput = new ChannelHandler(messenger, 9);
        textInput.secondary = (t9.n_2) (call, result) -> {
            throw new IllegalStateException("broken");
        };
        JSONArray envelope = (JSONArray) l_2.a.b(messenger.call("flutter/textinput", l_2.a.d("TextInput.show", null)));
        assertEquals("broken", envelope.get(1));
        assertTrue(envelope.getString(3).contains("IllegalStateException"));
    }

    @Test
    public void processTextListsTextActivities() throws Exception {
        android.content.pm.PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "x.translate";
        info.activityInfo.name = "x.translate.Translate";
        info.nonLocalizedLabel = "Translate";
        // Registers one activity for ACTION_PROCESS_TEXT on text/plain, and the query answers a
        // map from activity name to label.
        shadowOf(packageManager).addResolveInfoForIntent(
                new Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), info);
        new ChannelHandler(messenger, packageManager);
        Map<?, ?> actions = (Map<?, ?>) v_2.b.h(
                messenger.call("flutter/processtext", v_2.b.d("ProcessText.queryTextActions", null)));
        assertEquals(Collections.singletonMap("x.translate.Translate", "Translate"), actions);
    }

    @Test
    public void basicMessagesAreDecodedAndAnswered() throws Exception {
        ChannelCall channel = new ChannelCall(messenger, "echo", v_2.b, null, 0, false);
        // The basic channel encodes the handler's reply text back to the caller.
        channel.a((message, reply) -> reply.e("echo " + message));
        assertEquals("echo hi", v_2.b.b(messenger.call("echo", v_2.b.a("hi"))));
        // When the handler throws, the caller gets a null reply.
        channel.a((message, reply) -> {
            throw new IllegalStateException();
        });
        assertNull(messenger.call("echo", v_2.b.a("hi")));
    }

    @Test
    public void keyboardStateAnswersPressedKeys() throws Exception {
        n.c holder = new n.c(0, null);
        // With holder.w unset, getKeyboardState answers an empty map.
        new t9.i_2(messenger, "flutter/keyboard", v_2.b).b(new ChannelHandler(holder));
        ByteBuffer state = v_2.b.d("getKeyboardState", null);
        assertEquals(Collections.emptyMap(), v_2.b.h(messenger.call("flutter/keyboard", state)));
        i9.a0_2 responder = new i9.a0_2();
        // The responder's pressed-key entry 30 → 29 is what the next query returns.
        responder.w.put(30L, 29L);
        holder.w = new a0.i_2(null, new i9.b0_2[] {responder}, null, 0);
        // rewind() resets the request's position so the same buffer can be sent again.
        state.rewind();
        assertEquals(Collections.singletonMap(30L, 29L), v_2.b.h(messenger.call("flutter/keyboard", state)));
        // An unknown method gives a null reply.
        assertNull(messenger.call("flutter/keyboard", v_2.b.d("other", null)));
    }

    @Test
    public void settingsReplyRemovesTheSentConfiguration() {
        m2.d0_2 settings = new m2.d0_2();
        java.util.Queue<s9.r_2> queue = new java.util.concurrent.ConcurrentLinkedQueue<>();
        settings.w = queue;
        s9.r_2 first = new s9.r_2();
        s9.r_2 second = new s9.r_2();
        queue.add(first);
        queue.add(second);
        // Dart answers settings at once, which triggers the reply handling.
        messenger.dart.put("flutter/settings", message -> null);
        // Built around first, the handler removes first from the queue when the reply arrives, so
        // only second is left.
        new ChannelCall(messenger, "flutter/settings", l_2.a, null, 0, false)
                .send(Collections.singletonMap("textScaleFactor", 1.0), new ChannelHandler(8, settings, first));
        assertEquals(Collections.singletonList(second), new ArrayList<>(queue));
    }

    @Test
    public void scannerEventsFlowWhileListening() throws Exception {
        String name = "dev.steenbakker.mobile_scanner/scanner/event";
        MultiRoleHolder holder = new MultiRoleHolder(messenger);
        // An event posted before listen is dropped, so it never reaches messenger.sent.
        holder.postToMainThread(Collections.singletonMap("dropped", 0));
        shadowOf(Looper.getMainLooper()).idle();
        // After listen, each posted event is sent out in order.
        assertNull(v_2.b.h(messenger.call(name, v_2.b.d("listen", null))));
        holder.postToMainThread(Collections.singletonMap("name", "barcode"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, messenger.sent.size());
        assertEquals(Collections.singletonMap("name", "barcode"), v_2.b.h((ByteBuffer) messenger.sent.get(0)[1]));
        // TaskRunnable kind 12 sends an error event with code MOBILE_SCANNER_BARCODE_ERROR and the
        // given message.
        new TaskRunnable(12, holder, "no camera").run();
        assertEquals("MOBILE_SCANNER_BARCODE_ERROR: no camera", error(v_2.b, (ByteBuffer) messenger.sent.get(1)[1]));
        // After cancel, later events are not sent, so the count stays at 2.
        messenger.call(name, v_2.b.d("cancel", null));
        holder.postToMainThread(Collections.singletonMap("name", "late"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, messenger.sent.size());
    }
}
