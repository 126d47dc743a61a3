// Media roles of ChannelHandler: codec adapter, RTSP tracks, camera, frame hand-off, extractor output, parser.
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.*;
import android.media.*;
import android.net.Uri;
import android.os.*;
import java.io.ByteArrayInputStream;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChannelHandlerMediaTest {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * JUnit makes a new test instance for each test, so these three objects are never shared
     * between tests.
     */
    w2.m_2 cl = new w2.m_2();
    w2.r_2 per = new w2.r_2();
    w2.t_2 src = new w2.t_2();

    /**
     * Posted main-looper work runs only when this is called, which lets a test check state both
     * before and after it.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    MediaCodec codec() throws Exception {
        // Registers a shadow decoder with 8-byte input and output buffers that copies each input
        // buffer to the output.
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(8, 8, (i, o) -> o.put(i)));
        MediaCodec mc = MediaCodec.createDecoderByType("audio/raw");
        mc.configure(MediaFormat.createAudioFormat("audio/raw", 8000, 1), null, null, 0);
        mc.start();
        return mc;
    }

    @Test
    public void codecAdapter() throws Exception {
        MediaCodec mc = codec();
        m2.d0_2 lc = new m2.d0_2();
        lc.w = new HashSet<>();
        // Wrapping adds the codec to lc.w, and release() removes it again.
        ChannelHandler ch = new ChannelHandler(mc, lc);
        assertTrue(((Set) lc.w).contains(mc));
        // Two bytes are queued with presentation time 70 µs and no flags.
        int in = ch.C();
        ch.t(in).put(new byte[] {5, 6});
        ch.l(in, 2, 70, 0);
        MediaCodec.BufferInfo bi = new MediaCodec.BufferInfo();
        // The first dequeue reports the output format change before any data arrives.
        assertEquals(MediaCodec.INFO_OUTPUT_FORMAT_CHANGED, ch.m(bi));
        assertEquals(8000, ch.q().getInteger(MediaFormat.KEY_SAMPLE_RATE));
        // The copied sample keeps its time of 70, and index 1 holds 6.
        int out = ch.m(bi);
        assertEquals(70, bi.presentationTimeUs);
        assertEquals(6, ch.x(out).get(1));
        ch.o(out);
        Object[] got = new Object[2];
        // The listener given to D reports the adapter ch, not the raw codec, together with the
        // time 42.
        ch.D((c, pts, ns) -> { got[0] = c; got[1] = pts; }, MAIN);
        ((MediaCodec.OnFrameRenderedListener) ReflectionHelpers.getField(mc, "mOnFrameRenderedListener")).onFrameRendered(mc, 42, 9);
        assertArrayEquals(new Object[] {ch, 42L}, got);
        ch.flush();
        ch.release();
        assertTrue(((Set) lc.w).isEmpty());
        MediaCodec mc2 = codec();
        // A codec that is already tracked in lc.w cannot be wrapped a second time.
        new ChannelHandler(mc2, lc);
        assertThrows(IllegalStateException.class, () -> new ChannelHandler(mc2, lc));
    }

    /**
     * Wires the client, period and source together and builds one media description per encoding
     * name. The SDP's range attribute is left out when range is null.
     */
    ChannelHandler setup(String range, String... enc) {
        cl.g = new f3.b_2();
        cl.g.w = per;
        cl.C = Uri.parse("rtsp://h/s");
        per.x = new f3.b_2();
        per.B = new f3.b_2();
        per.B.w = src;
        w2.d0_2 sd = new w2.d0_2();
        sd.a = range == null ? Map.of() : Map.of("range", range);
        Object[] ds = new Object[enc.length];
        for (int i = 0; i < ds.length; i++) {
            w2.c d = new w2.c();
            d.j = new w2.c.a();
            d.j.b = enc[i];
            ds[i] = d;
        }
        sd.b = e7.j0_2.j(ds, ds.length);
        ChannelHandler ch = new ChannelHandler(cl);
        ch.setupTracks(new ChannelHandler(new w2.n_2(), sd, 0, false));
        return ch;
    }

    @Test
    public void rtspSetup() {
        // Six encodings with "bogus" dropped give five loaders. Ids count only the kept tracks, so
        // L16 gets id 4 and the period's callback x.
        setup("npt=0-12.5", "h264", "vp8", "bogus", "opus", "pcmu", "L16");
        assertEquals(5, per.z.size());
        w2.q_2.j ld = ((w2.q_2) per.z.get(4)).b;
        assertEquals(4, ld.a.a);
        assertEquals("L16", ld.a.b.a.j.b);
        assertSame(per.x, ld.b);
        // The range 0-12.5 s becomes 12500 ms in a0_2 and a duration of 12,500,000 µs here,
        // seekable and not live.
        assertArrayEquals(new Object[] {12_500_000L, true, false, false}, src.a);
        assertTrue(cl.r0);
    }

    @Test
    public void rtspReset() {
        // resetPlayback lowers q0 from 2 to 1 and restarts from u0 in ms: 3,000,000 µs gives 3000.
        cl.q0 = 2;
        cl.u0 = 3_000_000;
        new ChannelHandler(cl).resetPlayback();
        assertEquals(1, cl.q0);
        assertEquals(3000, cl.b);
        // A second reset on the same client throws.
        assertThrows(IllegalStateException.class, () -> new ChannelHandler(cl).resetPlayback());
    }

    @Test
    public void rtspErrorsAndLive() {
        // "npt=1-x" fails the range pattern, so the client gets "SDP format error." caused by
        // d2.h0_2.
        setup("npt=1-x", "h264");
        assertEquals("SDP format error.", cl.g.a.getMessage());
        assertTrue(cl.g.a.getCause() instanceof d2.h0_2);
        // With no range and only "mpa", there is no playable track and r0 stays false.
        setup(null, "mpa");
        assertEquals("No playable track.", cl.g.a.getMessage());
        assertFalse(cl.r0);
        // "npt=now-" has no end, so the duration stays unset and the session is not seekable but
        // live.
        setup("npt=now-", "h264");
        assertArrayEquals(new Object[] {-9223372036854775807L, false, true, false}, src.a);
    }

    @Test
    public void opensCamera() throws Exception {
        CameraManager cm = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        // The shadow manager gets a camera "0", and opening goes through the handler held by
        // x.m_2.
        shadowOf(cm).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        CameraDevice[] got = new CameraDevice[1];
        new ChannelHandler(() -> cm, new x.m_2(MAIN)).openCameraDevice("0", new CameraDevice.StateCallback() {
            public void onOpened(CameraDevice d) { got[0] = d; }
            public void onDisconnected(CameraDevice d) {}
            public void onError(CameraDevice d, int e) {}
        });
        idle();
        assertEquals("0", got[0].getId());
        // The open is traced under the section "Camera 0#openCamera".
        assertTrue(ShadowTrace.getPreviousSections().contains("Camera 0#openCamera"));
    }

    @Test
    public void frameHandOff() {
        ProcessingNode node = new ProcessingNode();
        ca.m0_2 h = new ca.m0_2();
        h.x = node;
        r0.k_2 t = new r0.k_2();
        // Target mask 5 is 1|4, which the failure log below names PREVIEW|IMAGE_CAPTURE.
        t.f_2 = 5;
        ChannelHandler cb = new ChannelHandler(t, h, 0, false);
        r0.l_2 a = new r0.l_2(), b = new r0.l_2();
        cb.a(a);
        assertEquals(List.of(a), node.frames);
        assertFalse(a.a);
        // The first frame reaches node.frames with a.a still false. Once node.B is true, the next
        // frame comes back with b.a set.
        node.B.set(true);
        cb.a(b);
        assertTrue(b.a);
        cb.w(new RuntimeException());
        assertEquals("Downstream node failed to provide Surface. Target: PREVIEW|IMAGE_CAPTURE",
                ShadowLog.getLogsForTag("DualSurfaceProcessorNode").get(0).msg);
    }

    @Test
    public void extractorOutput() {
        app.tasks.SampleQueue out = new app.tasks.SampleQueue();
        per.w = MAIN;
        // A sample written through the track from A(1, 2) lands in out.
        ChannelHandler eo = new ChannelHandler(out, per, 0, false);
        eo.A(1, 2).a(5, new byte[] {1});
        assertEquals(1, out.samples.size());
        eo.v(new i3.c0_2() {});
        // g() marks the period's tracks ended through per.w, so y stays false until the main
        // looper runs.
        eo.g();
        assertFalse(per.y);
        idle();
        assertTrue(per.y);
    }

    @Test
    public void parserNarrows() throws Exception {
        // inner splits the input on commas and gives one stream per part.
        e3.p_2 inner = (u, in) -> new v2.a_2(Arrays.asList(new String(in.readAllBytes()).split(",")));
        Uri u = Uri.parse("http://h/m");
        // The keys [2, 0] keep streams 0 and 2 in manifest order, giving [a, c].
        v2.a_2 m = (v2.a_2) new ChannelHandler(inner, List.of(2, 0), 0, false).z(u, new i2.j_2(new ByteArrayInputStream("a,b,c".getBytes())));
        assertEquals(List.of("a", "c"), m.b);
        // With null keys, the manifest comes back whole.
        m = (v2.a_2) new ChannelHandler(inner, null, 0, false).z(u, new i2.j_2(new ByteArrayInputStream("a,b".getBytes())));
        assertEquals(List.of("a", "b"), m.b);
    }
}
