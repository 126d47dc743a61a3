/*
 * Covers the Java-facing roles of MultiRoleHolder, each picked by a constructor overload or an
 * integer tag and then driven through the one method that role uses. Robolectric lets Android
 * classes such as SQLiteDatabase, SharedPreferences, MotionEvent and PowerManager run on the JVM.
 * The test class implements i8.j_2 and e9.v_2 so holders can report back into got through m, a and
 * z. Several tests read or seed the public primary and secondary fields directly. Changing what
 * those fields hold for a given tag breaks these tests.
 */
package app.plugin;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import android.hardware.biometrics.BiometricPrompt.*;
import android.util.LongSparseArray;
import android.view.*;
import app.tasks.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.crypto.Cipher;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class MultiRoleHolderTest implements i8.j_2, e9.v_2 {
    final android.app.Application app = RuntimeEnvironment.getApplication();
    final List<Object> got = new ArrayList<>();

    /**
     * Only the exception's class is stored, so assertions compare against classes, not instances.
     */
    public void m(Exception e) { got.add(e.getClass()); }
    public void a(Object r) { got.add(r); }
    public void z(String m) { got.add(m); }

    @Test
    public void biometricResult() throws Exception {
        var cipher = Cipher.getInstance("AES/GCM/NoPadding");
        var state = new i8.f();
        new MultiRoleHolder(1, state, this).a(new AuthenticationResult(new CryptoObject(cipher), 2));
        assertSame(cipher, state.d.b);
        new MultiRoleHolder(1, state, this).a(new AuthenticationResult(null, 2));
        // Across the two calls got must receive a null value and then a NullPointerException
        // class. Only m records classes, so the exception entry comes through m.
        assertEquals(Arrays.asList(null, NullPointerException.class), got);
    }

    @Test
    public void loadsEvents() {
        var db = SQLiteDatabase.create(null);
        // a6.g_2.b runs on the in-memory database before the inserts, which need the
        // transport_contexts, events and event_metadata tables to exist.
        a6.g_2.b(db);
        db.execSQL("INSERT INTO transport_contexts VALUES (4,'cct',0)");
        // Events 1 to 3 all reference context 4, whose backend 'cct' matches ctx.a below.
        for (int i = 1; i < 4; i++) db.execSQL("INSERT INTO events VALUES (?,4,'t',1,2,'p',x'01',0,1)", new Object[] {i});
        db.execSQL("INSERT INTO event_metadata VALUES (1,2,'k','v')");
        var store = new a6.g_2();
        // Three rows are stored, but the load is expected to return two, matching this value of 2.
        store.y.b = 2;
        var ctx = new u5.b_2();
        ctx.a = "cct";
        var ev = (List<a6.b_2>) new MultiRoleHolder(1, ctx, store).apply(db);
        // c.a must read 't', the third value of every events row. The one metadata row gives k=v
        // to the second loaded event only; the first loaded event gets an empty map.
        assertEquals("2 t {} {k=v}", ev.size() + " " + ev.get(0).c.a + " " + ev.get(0).c.g + " " + ev.get(1).c.g);
    }

    @Test
    public void dataSourceFactory() {
        // c() must return an i2.l_2 that keeps the application in a and the given d4.e_2 in b.
        var source = (i2.l_2) new MultiRoleHolder(app, new d4.e_2(1)).c();
        assertTrue(source.a == app && source.b instanceof d4.e_2);
    }

    @Test
    public void annotationConfig() throws Exception {
        var h = new MultiRoleHolder("proto");
        h.addAnnotation(getClass().getAnnotation(RunWith.class));
        // buildConfig is called before the Test annotation is added, and the config lists only
        // RunWith. So the config holds the annotations present at that moment, not a live view.
        var config = h.buildConfig();
        h.addAnnotation(getClass().getMethod("annotationConfig").getAnnotation(Test.class));
        assertEquals("proto [interface org.junit.runner.RunWith]", config.a + " " + config.b.keySet());
    }

    public static class Ext implements i3.p_2 {
    }

    @Test
    public void extensionExtractor() {
        var loader = new fa.l0_2();
        loader.b = "no.Such";
        var h = new MultiRoleHolder(loader);
        // A class name that cannot be loaded yields null.
        assertNull(h.createExtractor());
        loader.b = Ext.class.getName();
        // The same holder still returns null after the name is corrected, while a new holder
        // returns an Ext. The holder keeps the result of its first lookup.
        assertNull(h.createExtractor());
        assertTrue(new MultiRoleHolder(loader).createExtractor() instanceof Ext);
    }

    @Test
    public void preferences() {
        var name = "FlutterSecureStorageConfiguration";
        app.getSharedPreferences(name, 0).edit().putString("k", "s").putString("o", "s").commit();
        app.getSharedPreferences(name + ":f", 0).edit().putString("k", "p").commit();
        var h = new MultiRoleHolder(app, "f");
        // The ':f' file wins for k. o exists only in the base file, so it falls back there, giving
        // "p s".
        assertEquals("p s", h.getPreference("k") + " " + h.getPreference("o"));
    }

    @Test
    public void resetWithMessage() {
        var state = new b3.d_2();
        state.e(true);
        new MultiRoleHolder(1, this, state).resetWithMessage("bye");
        // resetWithMessage leaves state.a false and state.b null even though e(true) ran first,
        // and hands the message back through this test's callbacks.
        assertEquals("false null [bye]", state.a + " " + state.b + " " + got);
    }

    @Test
    public void completionCleanup() {
        var reg = new i6.j_2();
        reg.b.add(new a7.k_2());
        // onComplete must remove the element it was given from reg.b, which leaves that collection
        // empty.
        new MultiRoleHolder(1, reg, reg.b.iterator().next()).onComplete(new a7.j_2());
        assertTrue(reg.b.isEmpty());
    }

    @Test
    public void mapSnapshot() {
        var h = new MultiRoleHolder(15);
        var first = h.getCachedMap();
        ((Map<Object, Object>) h.primary).put("b", 2);
        // getCachedMap returns the same empty instance after primary gains an entry. The map is
        // taken once, and later changes to primary do not reach it.
        assertTrue(first == h.getCachedMap() && first.isEmpty());
    }

    @Test
    public void motionEvents() {
        var h = new MultiRoleHolder(23);
        var events = (LongSparseArray<MotionEvent>) h.primary;
        var times = (PriorityQueue<Long>) h.secondary;
        for (long t = 10; t <= 30; t += 10) times.add(t);
        for (long t : times) events.put(t, MotionEvent.obtain(0, t, 0, 0, 0, 0));
        var tracked = new i9.g0_2();
        tracked.a = 20;
        // Times 10, 20 and 30 are queued, each with an event keyed by that time. Removing the
        // event tracked at 20 returns that event and leaves only 30 queued and one event stored,
        // so the older entry at 10 is discarded as well.
        assertSame(events.get(20), h.removeMotionEvent(tracked));
        assertEquals("[30] 1", times + " " + events.size());
    }

    @Test
    public void flushQueue() throws Exception {
        var h = new MultiRoleHolder(5);
        var error = new ca.a0_2();
        error.a = "bad";
        var success = new ca.u_2();
        success.put("event", "initialized");
        var queue = (List<Object>) h.secondary;
        queue.addAll(List.of(error, success));
        // No owner is in primary yet, so this flush must keep both items queued for the second
        // flush. They are sent, and the queue is emptied, only then.
        h.flushQueue();
        var msgr = new app.LoopbackMessenger();
        var owner = new a4.c();
        // Registering a stream handler on "video" and sending "listen" through the loopback makes
        // the handler store the sink in owner.w. The second flush then writes to that sink.
        new t9.i_2(msgr, "video", 0).c(new t9.h_2() {
            public void f(messaging.StreamSink sink) { owner.w = sink; }
            public void onCancel() {}
        });
        msgr.call("video", t9.v_2.b.d("listen", null));
        h.primary = owner;
        h.flushQueue();
        var sent = msgr.sent;
        // The first envelope throws "VideoError: bad" when decoded, so the ca.a0_2 item goes out
        // as an error carrying its a field. The ca.u_2 map goes out as a success value.
        assertEquals("VideoError: bad", assertThrows(IllegalStateException.class,
                () -> t9.v_2.b.h((ByteBuffer) sent.get(0)[1])).getMessage());
        assertEquals(Map.of("event", "initialized"), t9.v_2.b.h((ByteBuffer) sent.get(1)[1]));
        assertTrue(queue.isEmpty());
    }

    @Test
    public void keyForwarding() {
        var msgr = new app.LoopbackMessenger();
        msgr.dart.put("flutter/keyevent", m -> t9.l_2.a.a(Map.of("handled", true)));
        var h = new MultiRoleHolder(new s9.b_2(msgr));
        var r = new b3.d_2();
        // An ACTION_MULTIPLE event is not forwarded and r.b stays false. An ACTION_DOWN event is
        // sent on flutter/keyevent as JSON with type keydown and key code 29 for A. The reply
        // handled=true then sets r.b to true.
        h.b(new KeyEvent(KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A), r);
        assertEquals(false, r.b);
        h.b(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A), r);
        var sent = (JSONObject) t9.l_2.a.b((ByteBuffer) msgr.sent.get(0)[1]);
        assertEquals("keydown 29 true", sent.opt("type") + " " + sent.opt("keyCode") + " " + r.b);
    }

    @Test
    public void trackOutput() {
        SampleQueue[] outputs = {new SampleQueue(), new SampleQueue()};
        var h = new MultiRoleHolder(1, outputs, new int[] {1, 2});
        // Track types are matched by position in the int array, so type 2 picks the second output.
        // A type not in the array gets an i3.o_2 instead of null.
        assertSame(outputs[1], h.getOutputForTrackType(2));
        assertTrue(h.getOutputForTrackType(3) instanceof i3.o_2);
    }

    @Test
    public void videoHolder() {
        var video = new playback.VideoOutput();
        video.sizeListener = got::add;
        // Running id 24 with the holder from create(video) delivers the FrameSize to the video
        // output's sizeListener.
        new TaskRunnable(24, MultiRoleHolder.create(video), new media.FrameSize()).run();
        assertTrue(got.get(0) instanceof media.FrameSize);
    }

    @Test
    public void wakeLock() throws Exception {
        var h = new MultiRoleHolder(app, 5);
        // Without WAKE_LOCK permission the update acquires nothing and secondary stays null. Once
        // the permission is granted, the same call acquires a held lock.
        MultiRoleHolder.updateWakeLock(h, true, true);
        assertNull(h.secondary);
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.WAKE_LOCK);
        MultiRoleHolder.updateWakeLock(h, true, true);
        var lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        var task = new common.WakeLockTask();
        task.holder = h;
        // A WakeLockTask run with false keeps the lock held.
        new TaskRunnable(22, task, new AtomicBoolean(false)).run();
        assertTrue(lock.isHeld());
        new TaskRunnable(22, task, new AtomicBoolean(true)).run();
        // The run with true releases the lock, possibly on another thread, so the test polls every
        // 10 ms for up to about 2 seconds before asserting.
        for (int i = 0; i < 200 && lock.isHeld(); i++) Thread.sleep(10);
        assertFalse(lock.isHeld());
    }
}
