// Helper roles of ChannelHandler: spans, system UI, records, backends, glyphs, registry, options.
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import app.plugin.ConstructorKey;
import app.plugin.PrimitiveConstructor;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import s9.d_2;
import s9.j_2;

@RunWith(RobolectricTestRunner.class)
public class ChannelHandlerHelpersTest {
    /**
     * This is ACTION_DOWN (0) with key code 67, KEYCODE_DEL, and no meta keys held.
     */
    static final KeyEvent DEL = new KeyEvent(0, 67);

    /**
     * Builds the text "ab:)cd" with an r_2 marker over indices 2 to 4, where flag 33 is
     * SPAN_EXCLUSIVE_EXCLUSIVE; s and t set the selection.
     */
    static SpannableStringBuilder ed(int s, int t) {
        SpannableStringBuilder e = new SpannableStringBuilder("ab:)cd");
        e.setSpan(new v1.r_2(), 2, 4, 33);
        Selection.setSelection(e, s, t);
        return e;
    }

    static boolean del(SpannableStringBuilder e, KeyEvent k, boolean fwd) {
        return ChannelHandler.handleSpanDeletion(e, k, fwd);
    }

    @Test
    public void spanDeletion() {
        SpannableStringBuilder e = ed(4, 4);
        // With the caret at 4, just after the span, a backward delete removes all of ":)" at once,
        // leaving "abcd".
        assertTrue(del(e, DEL, false));
        assertEquals("abcd", e.toString());
    }

    @Test
    public void spanDeletionBranches() {
        // Forward delete at 2, and backward delete with the caret inside the span at 3, are both
        // handled.
        assertTrue(del(ed(2, 2), DEL, true));
        assertTrue(del(ed(3, 3), DEL, false));
        // Backward delete at 2 falls before the span and is not handled.
        assertFalse(del(ed(2, 2), DEL, false));
        // A non-empty selection from 3 to 4 is not handled.
        assertFalse(del(ed(3, 4), DEL, false));
        // With Shift held, the key is not handled, even right after the span.
        assertFalse(del(ed(4, 4), new KeyEvent(0, 0, 0, 67, 0, KeyEvent.META_SHIFT_ON), false));
    }

    @Test
    public void systemUi() throws Exception {
        // Overlay names map to s9.j_2 values in input order.
        assertEquals(Arrays.asList(j_2.BOTTOM_OVERLAYS, j_2.TOP_OVERLAYS), ChannelHandler.parseOverlays(null,
                new JSONArray("[\"SystemUiOverlay.bottom\",\"SystemUiOverlay.top\"]")));
        // statusBarColor fills a, and the two brightness names fill b and e; d has no key and
        // stays null.
        g.r0_2 s = ChannelHandler.parseSystemUiStyle(null, new JSONObject(
                "{statusBarColor:5,statusBarIconBrightness:'Brightness.dark',systemNavigationBarIconBrightness:'Brightness.light'}"));
        assertEquals(5, (int) s.a);
        assertEquals(d_2.DARK, s.b);
        assertEquals(d_2.LIGHT, s.e);
        assertNull(s.d);
    }

    @Test
    public void systemUiUnknownNames() {
        // An unknown name throws NoSuchFieldException rather than being skipped.
        assertThrows(NoSuchFieldException.class, () -> ChannelHandler.parseOverlays(null, new JSONArray("['x']")));
        assertThrows(NoSuchFieldException.class,
                () -> ChannelHandler.parseSystemUiStyle(null, new JSONObject("{statusBarIconBrightness:'x'}")));
    }

    @Test
    public void editingState() {
        // The map has exactly five keys, and the -1 composing bounds are kept as given.
        assertEquals(Map.of("text", "hi", "selectionBase", 1, "selectionExtent", 2, "composingBase", -1, "composingExtent", -1),
                ChannelHandler.createEditingStateMap("hi", 1, 2, -1, -1));
    }

    @Test
    public void encodeRecord() {
        ChannelHandler c = new ChannelHandler(11);
        t3.a_2 r = new t3.a_2();
        r.a = "a";
        r.b = "b";
        r.c = 1;
        r.d = 2;
        r.e = new byte[] {9};
        // The expected bytes are the four leading bytes, then c and d as 8-byte big-endian longs,
        // then e: 4 + 8 + 8 + 1 = 21.
        byte[] want = ByteBuffer.allocate(21).put(new byte[] {97, 0, 98, 0}).putLong(1).putLong(2).put((byte) 9).array();
        assertArrayEquals(want, c.encodeRecord(r));
        // A second encoding of the same record must give the same bytes.
        assertArrayEquals(want, c.encodeRecord(r));
    }

    @Test
    public void lookupBackend() {
        var app = RuntimeEnvironment.getApplication();
        // Adds a meta-data entry with value gone, whose key names a class x.Gone that does not
        // exist.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .services[0].metaData.putString("backend:x.Gone", "gone");
        ChannelHandler c = new ChannelHandler(app);
        // cct resolves to a backend, while x has no entry at all.
        assertNotNull(c.lookupBackend("cct"));
        assertNull(c.lookupBackend("x"));
        // gone has an entry, but its class cannot be loaded, so the lookup gives null and logs
        // this message under BackendRegistry.
        assertNull(c.lookupBackend("gone"));
        assertEquals("Class x.Gone is not found.", ShadowLog.getLogsForTag("BackendRegistry").get(0).msg);
    }

    @Test
    public void glyph() {
        ka.g_2 m = new ka.g_2();
        m.y = ByteBuffer.allocate(18).putShort((short) 10).putShort((short) 8).putInt(0).putShort((short) 4)
                .putShort((short) 0).putInt(12).putShort((short) 7);
        m.g = 12;
        // m.a is expected to give 4 for 8, and 0 for both 6 and 10.
        assertEquals(4, m.a(8));
        assertEquals(0, m.a(6));
        assertEquals(0, m.a(10));
        v1.j_2 r = new v1.j_2();
        r.a = m;
        ChannelHandler c = new ChannelHandler(new v.a0_2(), new ka.d_2(), new v1.c());
        // The test paint may or may not draw the glyph. Either way, the answer is cached in r.c as
        // 2 for present or 1 for none, and it must still hold once the metadata is cleared.
        boolean has = c.canRenderSpan("xAy", 1, 2, r);
        assertEquals(has ? 2 : 1, r.c);
        r.a = null;
        assertEquals(has, c.canRenderSpan("xAy", 1, 2, r));
    }

    /**
     * a and b form the lookup key, as ConstructorKey(a, b) shows below, and c tells entries apart.
     */
    static PrimitiveConstructor z(Class a, Class b, Object f) {
        PrimitiveConstructor z = new PrimitiveConstructor();
        z.a = a;
        z.b = b;
        z.c = f;
        return z;
    }

    @Test
    public void registry() throws Exception {
        ChannelHandler c = new ChannelHandler(0);
        PrimitiveConstructor z = z(String.class, Integer.class, "f");
        c.registerConstructor(z);
        // An equal entry under the first key is accepted and the first instance is kept. The new
        // key adds a second entry.
        c.registerConstructor(z(String.class, Integer.class, "f"));
        c.registerConstructor(z(Integer.class, String.class, "g"));
        assertEquals(2, ((Map) c.primary).size());
        assertSame(z, ((Map) c.primary).get(new ConstructorKey(String.class, Integer.class)));
    }

    @Test
    public void registryErrors() throws Exception {
        ChannelHandler c = new ChannelHandler(new s7.c0_2());
        // Over s7.c0_2, the same key with a different c ("h") throws GeneralSecurityException, and
        // null throws NullPointerException.
        c.registerConstructor(z(String.class, Integer.class, "f"));
        assertThrows(GeneralSecurityException.class, () -> c.registerConstructor(z(String.class, Integer.class, "h")));
        assertThrows(NullPointerException.class, () -> c.registerConstructor(null));
    }

    @Test
    public void options() throws Exception {
        // Options are read from a Map or a JSONObject. null and a plain string both give null,
        // with one log entry in total under Options.
        assertEquals(1, new ChannelHandler(null, Map.of("k", 1), 0, false).getOption("k"));
        assertEquals(2, new ChannelHandler(null, new JSONObject("{k:2}"), 0, false).getOption("k"));
        assertNull(new ChannelHandler(null, null, 0, false).getOption("k"));
        assertNull(new ChannelHandler(null, "x", 0, false).getOption("k"));
        assertEquals(1, ShadowLog.getLogsForTag("Options").size());
    }

    @Test
    public void provider() {
        a8.a_2 h = new a8.a_2();
        h.w = RuntimeEnvironment.getApplication();
        m2.d0_2 d = new m2.d0_2();
        // get() builds an e_2 from h.w and the detector inside s9.u_2, and it builds a new one on
        // each call.
        ChannelHandler c = new ChannelHandler(h, new s9.u_2(0, d), 0, false);
        v5.e_2 e = (v5.e_2) c.get();
        assertSame(h.w, e.a);
        assertSame(d, e.b);
        assertNotSame(e, c.get());
    }

    @Test
    public void pairedSources() {
        g2.l0_2 ctx = new g2.l0_2();
        ub.f f = new ub.f();
        ctx.e = f;
        tb.f s = new tb.f(null, null);
        tb.g_2 u = new tb.g_2(null, null, 0);
        f.a = new ec.t_2() {
            public ec.u_2 B() { return u; }
            public ec.s_2 j() { return s; }
        };
        // j() pairs ctx with the source's j() result in tb.f, and B() wraps its B() result in
        // tb.g_2 with limit -1.
        ChannelHandler c = new ChannelHandler(ctx);
        tb.f j = (tb.f) c.j();
        assertSame(ctx, j.a);
        assertSame(s, j.b);
        tb.g_2 b = (tb.g_2) c.B();
        assertSame(u, b.b);
        assertEquals(-1L, b.c);
    }

    @Test
    public void helperConstructors() {
        // These counters are static and shared across tests, so only the step of one is checked.
        int n = v6.cg.b, q = w6.qa_2.b;
        // create() counts one set-up in v6.cg and fills primary with g.c and secondary with v6.se.
        ChannelHandler c = ChannelHandler.create();
        assertEquals(n + 1, v6.cg.b);
        assertTrue(c.primary instanceof g.c && c.secondary instanceof v6.se);
        // The m2.d0_2 constructor counts one set-up in w6.qa_2.
        new ChannelHandler(new m2.d0_2());
        assertEquals(q + 1, w6.qa_2.b);
        // Kind 17 reuses the shared ja.s_2.g and ja.r_2.g rather than new instances.
        ChannelHandler k17 = new ChannelHandler(17);
        assertSame(ja.s_2.g, k17.primary);
        assertSame(ja.r_2.g, k17.secondary);
        n.c holder = new n.c(0, null);
        // The kind-24 constructor puts an s9.u_2 into holder.w, and its get() returns this
        // handler.
        ChannelHandler k24 = new ChannelHandler(new v9.a_2(), holder);
        assertSame(k24, ((s9.u_2) holder.w).get());
        // The u.j_2 and u.n_2 pair gives kind 25.
        assertEquals(25, new ChannelHandler(new u.j_2(), new u.n_2()).kind);
    }
}
