// TaskRunnable jobs run as a caller posts them.
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.Typeface;
import android.net.*;
import android.os.*;
import app.LoopbackMessenger;
import audio.*;
import bridge.*;
import callbacks.*;
import camera.*;
import capture.*;
import channels.*;
import common.*;
import content.*;
import coroutines.*;
import events.*;
import flows.*;
import fonts.*;
import futures.*;
import java.util.*;
import java.util.concurrent.Executors;
import media.*;
import observers.*;
import picker.*;
import playback.*;
import player.*;
import presence.*;
import scanner.*;
import startup.*;
import state.*;
import webview.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/**
 * Each test builds a TaskRunnable from an integer id, a target and a payload and calls run
 * directly. Work runs on the test thread unless the target itself hands it to a thread, handler or
 * executor.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    final List<Object> got = new ArrayList<>();

    void run(int id, Object target, Object payload) {
        new TaskRunnable(id, target, payload).run();
    }

    /**
     * Given "huge", the reply throws OutOfMemoryError so pickerOutOfMemory can check how id 4
     * handles it. Other successes are recorded as they are, and errors as code|message.
     */
    Reply reply() {
        return new Reply() {
            public void success(Object r) { if ("huge".equals(r)) throw new OutOfMemoryError(); got.add(r); }
            public void error(String c, String m, Object d) { got.add(c + "|" + m); }
        };
    }

    @Test
    public void callbacks() {
        var item = new Item(); var s = new Subject(); var l = new StateListener() {};
        var pr = new ProcessRequest(); var e = new Element();
        var save = new SaveCallback() {
            public void onSaved(String p) { got.add(p); }
            public void onError(String m, String d) { got.add(m + "|" + d); }
        };
        // The expected list traces each id. 0 passes the payload to the sink. 2 keeps only the
        // Uri's path, dropping the query. 3 turns an IOException into a fixed message plus its
        // text. 5 and 8 hand the target itself to the notifier. 7 releases the target, then the
        // payload, and a null payload is skipped.
        run(0, (Sink) got::add, "x");
        run(1, (ItemProcessor) got::add, item);
        run(2, save, Uri.parse("file:///a/b.txt?q=1"));
        run(3, save, new java.io.IOException("disk"));
        run(5, s, (Notifier) got::add);
        run(8, l, (Notifier) got::add);
        run(7, (Releasable) () -> got.add("a"), (Releasable) () -> got.add("p"));
        run(7, (Releasable) () -> got.add("a2"), null);
        run(9, (SurfaceProcessor) got::add, pr);
        run(18, (TypefaceReceiver) got::add, Typeface.DEFAULT);
        run(-1, (Receiver) got::add, e);
        assertEquals(List.of("x", item, "/a/b.txt", "Error while saving file|disk", s, l, "a", "p", "a2", pr,
            Typeface.DEFAULT, e), got);
    }

    @Test
    public void audioManagerThenComplete() {
        var c = RuntimeEnvironment.getApplication();
        // The callback already sees AudioHolder.audioManager set, so id 10 stores the context's
        // audio service before invoking the payload.
        run(10, c, (AudioInit) () -> got.add(AudioHolder.audioManager));
        assertEquals(List.of(c.getSystemService(Context.AUDIO_SERVICE)), got);
    }

    @Test
    public void pickerOutOfMemory() {
        var d = new ResultDelivery(); d.result = reply();
        // A reply that throws OutOfMemoryError becomes an out_of_memory error reply with a fixed
        // message, and the earlier success stays recorded.
        run(4, d, "files"); run(4, d, "huge");
        assertEquals(List.of("files", "out_of_memory|Selected files are too large to load into memory."), got);
    }

    @Test
    public void cameraTeardownOnce() throws Exception {
        // The detector, id collector and capture session start with live state, so the teardown
        // has something to clear.
        var det = new Detector(); det.active = true; det.current = "c"; det.count = 3; det.pending.add("p");
        var ids = new CameraIdCollector(); ids.collecting.set(true); ids.job = c -> got.add("cancel");
        var session = new CaptureSession(); session.state.resource.set(() -> got.add("close"));
        var src = new PresenceSource();
        src.detector = det; src.cameraIds = ids; src.captureLazy = new core.LazyValue(() -> session);
        // Reading the lazy value once creates the session before teardown runs.
        src.captureLazy.getValue();
        var p = new CameraPreview();
        p.presence = src; p.handlerThread = new HandlerThread("cam"); p.handlerThread.start();
        var ex = new CameraExecutor(); ex.delegate = Executors.newSingleThreadExecutor(); p.executor = ex;
        Resolver r = v -> got.add("resolved " + v);
        // Running id 6 twice cancels the id job and closes the session only once, but resolves
        // with null both times. The join waits for the teardown that ends the handler thread.
        run(6, p, r); run(6, p, r);
        p.handlerThread.join(5000);
        assertEquals(List.of("cancel", "close", "resolved null", "resolved null"), got);
        assertTrue(!det.active && det.current == null && det.count == 0 && det.pending.isEmpty() && ids.job == null);
        assertTrue(session.closed && ex.delegate.isShutdown() && !p.handlerThread.isAlive());
    }

    @Test
    public void scannerAnalyzeReply() {
        var h = new ScannerHandler(); h.pendingResult = reply();
        // Id 13 replies success with a barcode map, and id 14 replies an error. Each consumes
        // pendingResult, which is why it is set again between runs and is null at the end.
        run(13, h, List.of("qr"));
        h.pendingResult = reply();
        run(14, h, "bad");
        assertEquals(List.of(Map.of("name", "barcode", "data", List.of("qr")), "MOBILE_SCANNER_BARCODE_ERROR|bad"), got);
        assertNull(h.pendingResult);
    }

    @Test
    public void scannerStart() {
        var s = new StartResult(); s.width = 1280.0; s.height = 720.0; s.textureId = 7L;
        // Id 15 builds a map whose keys come in this fixed order, with width and height nested
        // under size.
        run(15, reply(), s);
        Map<?, ?> m = (Map<?, ?>) got.remove(0);
        assertEquals("[textureId, size, naturalDeviceOrientation, handlesCropAndRotation, sensorOrientation, "
            + "currentTorchState, numberOfCameras, cameraDirection]", m.keySet().toString());
        assertEquals(Map.of("width", 1280.0, "height", 720.0), m.get("size"));
        assertEquals(7L, m.get("textureId"));
        // Id 16 gives each exception type its own error code and falls back to GENERIC for null.
        // The replaceAll strips the shared prefix, the suffix and the message so that only the
        // codes are compared.
        for (Exception e : new Exception[] {new AlreadyStartedException(), new CameraException(), new NoCameraException(), null})
            run(16, e, reply());
        assertEquals("[ALREADY_STARTED, CAMERA, NO_CAMERA, GENERIC]",
            got.toString().replaceAll("MOBILE_SCANNER_|_ERROR\\|[^,\\]]*", ""));
    }

    @Test
    public void jsChannelMessage() {
        var m = new LoopbackMessenger();
        var api = new ApiBridge();
        api.registry = new InstanceRegistry(); api.messenger = m;
        var reg = new Registrar(); reg.api = api;
        var known = new JavaScriptChannelProxy(); var unknown = new JavaScriptChannelProxy();
        known.registrar = unknown.registrar = reg;
        // Only known is registered, alongside an unrelated object, so posting from unknown must
        // send nothing.
        api.registry.add(new Object()); api.registry.add(known);
        String ch = "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage";
        messaging.Codec codec = api.codec();
        // The Dart side answers with an error list of code, message and details, which the proxy
        // logs.
        m.dart.put(ch, b -> codec.a(Arrays.asList("e", "dart failed", null)));
        run(17, unknown, "lost");
        assertTrue(m.sent.isEmpty());
        run(17, known, "hi");
        var b = (java.nio.ByteBuffer) m.sent.get(0)[1];
        assertEquals(ch, m.sent.get(0)[0]);
        assertEquals(-128, b.get(2));
        assertEquals(List.of(known, "hi"), codec.b(b));
        // The failure reply is logged under the JavaScriptChannel tag as "code: message", as the
        // second entry there.
        assertEquals("e: dart failed", ShadowLog.getLogsForTag("JavaScriptChannel").get(1).msg);
    }

    @Test
    public void stateTransform() throws Exception {
        var h = new StateHolder();
        h.value = 1; h.handler = new HandlerWrapper(); h.handler.handler = new Handler(Looper.getMainLooper());
        h.observers.add(got::add);
        Transform inc = v -> (Integer) v + 1;
        // Id 19 applies the transform to value at once but notifies observers through the handler,
        // so nothing arrives until the main looper runs.
        run(19, h, inc);
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(2), got);
        var t = new HandlerThread("gone"); t.start();
        h.handler.handler = new Handler(t.getLooper()) {
            public boolean sendMessageAtTime(Message msg, long at) { return got.add("posted"); }
        };
        t.quit(); t.join();
        // The overridden sendMessageAtTime would record "posted". got staying [2] shows that
        // nothing is posted once the handler's looper has quit, yet value still advances to 3.
        run(19, h, inc);
        assertEquals(3, h.value);
        assertEquals(List.of(2), got);
    }

    @Test
    public void networkType() {
        var c = RuntimeEnvironment.getApplication();
        var w = new NetworkWatcher();
        // Id 20 registers w for connectivity broadcasts on the context. A Wi-Fi network then gives
        // networkType 2.
        run(20, w, c);
        shadowOf(c.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        c.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, w.networkType);
        // A direct executor keeps the mobile lookup on the calling thread. Mobile subtype 13 with
        // display override 5 gives networkType 10.
        w.executor = Runnable::run;
        var phone = shadowOf(c.getSystemService(android.telephony.TelephonyManager.class));
        phone.setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(13, 5));
        shadowOf(c.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 13, true, NetworkInfo.State.CONNECTED));
        c.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, w.networkType);
    }

    @Test
    public void playerEvents() {
        var core = new PlayerCore();
        var a = new ListenerAdapter(); a.player = core;
        var relay = new PlayerEventRelay(); relay.owner = a;
        var st = new OutputState(); var size = new FrameSize(); var f = new TrackFormat();
        var n = new Counters(); PeriodId reading = core.analytics.periods.reading = new PeriodId();
        core.outputs.add(got::add);
        core.listeners.add((id, e) -> got.addAll(List.of(id, ((SizeEvent) e).size)));
        core.analytics.listeners.add((t, id, e) -> got.add(e instanceof CodeEvent ? id + "/" + ((CodeEvent) e).kind
            : ((CountersEvent) e).counters == n && ((CountersEvent) e).time == t && t.period == reading ? id : "bad"));
        // Id 25 passes the output state to core.outputs, and id 26 reports the size to listeners
        // under id 25 and keeps it as videoSize. The FormatMarker run stores the format, and id 28
        // clears videoFormat.
        run(25, relay, st); run(26, relay, size);
        new TaskRunnable(relay, f, new FormatMarker()).run();
        assertSame(f, core.videoFormat);
        run(28, relay, n);
        // The analytics listener records 1017/6 for the code event and 1020 for the counters
        // event. 1020 is recorded only when the counters, the time and the time's reading period
        // all match.
        assertEquals(List.of(st, 25, size, "1017/6", 1020), got);
        assertSame(size, core.videoSize);
        assertNull(core.videoFormat);
    }
}
