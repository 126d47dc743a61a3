/*
 * Round-trips data through the two codecs v_2.b and l_2.a under Robolectric. The tests pair a with
 * b for plain values, d with e for method calls whose name lands in primary and arguments in
 * secondary, and f, g or c with h for result envelopes. Malformed bytes and mismatched message
 * kinds must fail with IllegalArgumentException.
 */
package t9;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import app.bridge.ChannelHandler;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodecsTest {
    /**
     * Passes only if run throws a RuntimeException of exactly type, not a subclass. A run that
     * returns normally hits fail(), whose AssertionError is an Error and is not caught here.
     */
    private static void fails(Runnable run, Class<?> type) {
        try {
            run.run();
            fail();
        } catch (RuntimeException e) {
            assertEquals(type, e.getClass());
        }
    }

    @Test
    public void standardValuesRoundTrip() {
        // 300 copies of a two-byte UTF-8 character make a 600-byte string, so long text is checked
        // alongside short values.
        String longText = String.join("", Collections.nCopies(300, "é"));
        // 1L << 40 is outside int range. equals fails unless it comes back as a Long.
        List<Object> values = Arrays.asList(null, true, false, 7, 1L << 40, 2.5, "text", longText,
                Arrays.asList(1, "a"), Collections.singletonMap("k", 3L));
        assertEquals(values, v_2.b.b(v_2.b.a(values)));
        assertArrayEquals(new byte[] {1, 2}, (byte[]) v_2.b.b(v_2.b.a(new byte[] {1, 2})));
        ChannelHandler call = v_2.b.e(v_2.b.d("m", Collections.singletonMap("x", 1.5)));
        assertEquals("m", call.primary);
        assertEquals(1.5, ((Map<?, ?>) call.secondary).get("x"));
        // A success envelope carrying null decodes back to null rather than failing.
        assertNull(v_2.b.h(v_2.b.f(null)));
    }

    @Test
    public void jsonValuesRoundTrip() throws Exception {
        ChannelHandler call = l_2.a.e(l_2.a.d("m", new JSONArray("[1,\"a\",null]")));
        assertEquals("m", call.primary);
        assertEquals("[1,\"a\",null]", call.secondary.toString());
        assertEquals(true, l_2.a.h(l_2.a.f(true)));
        assertEquals("q\"", l_2.a.b(l_2.a.a("q\"")));
        assertEquals(2, ((JSONObject) l_2.a.b(l_2.a.a(Collections.singletonMap("n", 2)))).getInt("n"));
        // A call with null arguments decodes with secondary null.
        assertNull(l_2.a.e(l_2.a.d("m", null)).secondary);
    }

    @Test
    public void badMessagesAndErrorEnvelopesFail() {
        // Both raw byte buffers are rejected as malformed input.
        fails(() -> v_2.b.b(ByteBuffer.wrap(new byte[] {99})), IllegalArgumentException.class);
        fails(() -> v_2.b.b(ByteBuffer.wrap(new byte[] {0, 0})), IllegalArgumentException.class);
        // An encoded plain value is not a method call, so decoding it as one fails.
        fails(() -> v_2.b.e(v_2.b.a(5)), IllegalArgumentException.class);
        fails(() -> l_2.a.b(ByteBuffer.wrap("{".getBytes())), IllegalArgumentException.class);
        fails(() -> l_2.a.e(l_2.a.a("x")), IllegalArgumentException.class);
        // Error envelopes decode by throwing IllegalStateException, a different type from the
        // malformed-input failures above.
        fails(() -> v_2.b.h(v_2.b.g("E", "bad", null)), IllegalStateException.class);
        fails(() -> l_2.a.h(l_2.a.c("bad", "trace")), IllegalStateException.class);
    }
}
