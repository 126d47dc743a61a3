/*
 * Bundles many unrelated roles into one class, and an integer kind records which role an instance
 * plays. Two untyped slots, primary and secondary, hold that role's collaborators, and each method
 * casts them to the types it expects. The roles are: Flutter platform, platform-view, text-input,
 * localization and process-text channel endpoints; dispatchers for incoming method-channel and
 * basic-message traffic; a MediaCodec adapter; backend lookup from manifest metadata; RTSP track
 * setup; camera opening; and several small helpers. The constructor that is used fixes the kind
 * and fills the slots, so later calls only work on an instance built for that role.
 */
package app.bridge;

import app.tasks.ChannelCall;
import app.tasks.SampleQueue;
import app.tasks.s0_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;

import ca.m0_2;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import d2.h0_2;

import e3.p_2;

import e7.s_2;
import e7.z0_2;

import ec.t_2;

import g.r0_2;

import g2.i0_2;
import g2.l0_2;

import h0.g0_2;

import i3.c0_2;
import i3.j0_2;
import i3.r_2;

import i9.d0_2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import m.w_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.plugin.ConstructorKey;
import app.plugin.PrimitiveConstructor;

import s9.j_2;
import s9.u_2;

import t2.k_2;

import t9.i_2;
import t9.l_2;
import t9.n_2;
import t9.v_2;

import tb.g_2;

import u.o_2;

import v6.ae;
import v6.cg;
import v6.e0_2;
import v6.se;
import v6.w0_2;
import v6.y0_2;

import w2.a0_2;
import w2.m_2;
import w2.q_2;

import w6.qa_2;

/**
 * Every interface method reads primary or secondary through a cast, so calling a method meant for
 * another kind fails with a ClassCastException rather than doing nothing.
 */
public final class ChannelHandler implements m0.c, n_2, t9.c, k_2, t9.d_2, t_2, p_2, w5.b_2, r_2 {
    public static d0_2 sharedInstance;
    // Selects which of the merged roles this instance plays.
    public final int kind;
    /**
     * Meaning depends on kind: for example a MediaCodec for kind 10, the registered channel for
     * the channel kinds, the Context for kind 21, or the reply callback for kind 12.
     */
    public Object primary;
    /**
     * Second collaborator for the role. For kind 21 it starts null and is filled by the first
     * lookupBackend call with the cached backend map.
     */
    public Object secondary;

    /**
     * Creates the channel that matches kind, keeps it in primary and registers a handler tagged
     * with a number and this instance, so incoming calls on that channel reach this object. Kinds
     * other than 4, 5, 6 and 9 fall back to the localization channel.
     */
    public ChannelHandler(messaging.Messenger messenger, int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                {
                    n.c handler = new n.c(21, this);
                    i_2 channel = new i_2(messenger, "flutter/platform", l_2.a);
                    this.primary = channel;
                    channel.b(handler);
                    return;
                }
            case 5:
                {
                    n.c handler = new n.c(23, this);
                    i_2 channel = new i_2(messenger, "flutter/platform_views_2", v_2.b);
                    this.primary = channel;
                    channel.b(handler);
                    return;
                }
            case 6:
                {
                    n.c handler = new n.c(22, this);
                    i_2 channel = new i_2(messenger, "flutter/platform_views", v_2.b);
                    this.primary = channel;
                    channel.b(handler);
                    return;
                }
            case 9:
                {
                    u_2 handler = new u_2(2, this);
                    i_2 channel = new i_2(messenger, "flutter/textinput", l_2.a);
                    this.primary = channel;
                    channel.b(handler);
                    return;
                }
            default:
                {
                    n.c handler = new n.c(18, this);
                    i_2 channel = new i_2(messenger, "flutter/localization", l_2.a);
                    this.primary = channel;
                    channel.b(handler);
                    return;
                }
        }
    }

    /**
     * Deletes a whole v1.r_2 span at once instead of one character. This happens only when no
     * modifier key is held and the selection is collapsed (start equals end, neither is -1).
     * Example: with the cursor at 5 and a span over [2,5), a backward delete removes 2..5. A
     * forward delete matches a span over [5,8). Any span strictly containing the cursor matches in
     * both directions. Only the first matching span is removed, and it returns true so the caller
     * skips its default handling.
     */
    public static boolean handleSpanDeletion(Editable editable, KeyEvent keyEvent, boolean forwardDelete) {
        if (KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                v1.r_2[] spans = editable.getSpans(selectionStart, selectionEnd, v1.r_2.class);
                if (spans != null && spans.length > 0) {
                    for (v1.r_2 span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // Delete the whole span when the cursor touches or sits inside it.
                        if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart
                                || selectionStart > spanStart && selectionStart < spanEnd) {
                            editable.delete(spanStart, spanEnd);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds a kind 23 instance around a fresh g.c detector.
     */
    public static ChannelHandler create() {
        return new ChannelHandler(new g.c());
    }

    /**
     * Maps overlay names through j_2.a and keeps only ordinals 0 and 1, as TOP_OVERLAYS and
     * BOTTOM_OVERLAYS. Other ordinals are dropped silently, so an empty or unrecognised array
     * yields an empty list.
     */
    public static ArrayList parseOverlays(ChannelHandler unusedParameter, JSONArray jSONArray) throws NoSuchFieldException, JSONException {
        ArrayList arrayList = new ArrayList<>();
        for (int i = 0; i < jSONArray.length(); i++) {
            int ordinal = j_2.a(jSONArray.getString(i)).ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    arrayList.add(j_2.BOTTOM_OVERLAYS);
                }
            } else {
                arrayList.add(j_2.TOP_OVERLAYS);
            }
        }
        return arrayList;
    }

    /**
     * Each key that is absent or JSON null becomes a null field in r0_2. Only keys actually
     * present are read with getInt, getString or getBoolean, so a wrongly typed value raises
     * JSONException. The status bar contrast flag is read from the key prefixed with "system",
     * like the navigation bar keys.
     */
    public static r0_2 parseSystemUiStyle(ChannelHandler unusedParameter, JSONObject jSONObject) throws NoSuchFieldException, JSONException {
        Integer statusBarColor = !jSONObject.isNull("statusBarColor") ? Integer.valueOf(jSONObject.getInt("statusBarColor")) : null;
        s9.d_2 statusBarIconBrightness = !jSONObject.isNull("statusBarIconBrightness")
                ? s9.d_2.a(jSONObject.getString("statusBarIconBrightness")) : null;
        Boolean statusBarContrastEnforced = !jSONObject.isNull("systemStatusBarContrastEnforced")
                ? Boolean.valueOf(jSONObject.getBoolean("systemStatusBarContrastEnforced")) : null;
        Integer navigationBarColor = !jSONObject.isNull("systemNavigationBarColor")
                ? Integer.valueOf(jSONObject.getInt("systemNavigationBarColor")) : null;
        s9.d_2 navigationBarIconBrightness = !jSONObject.isNull("systemNavigationBarIconBrightness")
                ? s9.d_2.a(jSONObject.getString("systemNavigationBarIconBrightness")) : null;
        Integer navigationBarDividerColor = !jSONObject.isNull("systemNavigationBarDividerColor")
                ? Integer.valueOf(jSONObject.getInt("systemNavigationBarDividerColor")) : null;
        Boolean navigationBarContrastEnforced = !jSONObject.isNull("systemNavigationBarContrastEnforced")
                ? Boolean.valueOf(jSONObject.getBoolean("systemNavigationBarContrastEnforced")) : null;
        return new r0_2(statusBarColor, statusBarIconBrightness, statusBarContrastEnforced, navigationBarColor,
                navigationBarIconBrightness, navigationBarDividerColor, navigationBarContrastEnforced);
    }

    /**
     * Builds the text editing state map. The selection pair and the composing pair are added
     * through w_2.v under their base and extent keys.
     */
    public static HashMap createEditingStateMap(String text, int selectionBase, int selectionExtent, int composingBase, int composingExtent) {
        HashMap state = new HashMap<>();
        state.put("text", text);
        w_2.v(selectionBase, state, "selectionBase", selectionExtent, "selectionExtent");
        w_2.v(composingBase, state, "composingBase", composingExtent, "composingExtent");
        return state;
    }

    @Override
    public j0_2 A(int id, int type) {
        return (SampleQueue) this.primary;
    }

    @Override
    public ec.u_2 B() {
        return (g_2) this.secondary;
    }

    @Override
    public int C() {
        // A zero timeout makes the dequeue return at once with a negative value when no input
        // buffer is free, instead of blocking.
        return ((MediaCodec) this.primary).dequeueInputBuffer(0L);
    }

    @Override
    public void D(g3.l_2 listener, Handler handler) {
        ((MediaCodec) this.primary).setOnFrameRenderedListener(new t2.a_2(this, listener, 1), handler);
    }

    @Override
    public void E(ArrayList arrayList) {
        ((MediaCodec) this.primary).subscribeToVendorParameters(arrayList);
    }

    @Override
    public void G(ArrayList arrayList) {
        ((MediaCodec) this.primary).unsubscribeFromVendorParameters(arrayList);
    }

    /**
     * Reuses one buffer for every record. It is reset first so that earlier records do not leak
     * into the output. Layout: string a, a zero byte, string b, a zero byte, long c, long d, then
     * the raw bytes e. writeBytes keeps only the low byte of each char. It returns null after
     * passing any IOException to o3.b_2.m.
     */
    public byte[] encodeRecord(t3.a_2 record) {
        DataOutputStream dataOutputStream = (DataOutputStream) this.secondary;
        ByteArrayOutputStream byteArrayOutputStream = (ByteArrayOutputStream) this.primary;
        byteArrayOutputStream.reset();
        try {
            dataOutputStream.writeBytes(record.a);
            dataOutputStream.writeByte(0);
            dataOutputStream.writeBytes(record.b);
            dataOutputStream.writeByte(0);
            dataOutputStream.writeLong(record.c);
            dataOutputStream.writeLong(record.d);
            dataOutputStream.write(record.e);
            dataOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            o3.b_2.m(e);
            return null;
        }
    }

    /**
     * Reads the manifest metadata of the TransportBackendDiscovery service once and caches the
     * result in secondary, so later lookups skip PackageManager. A missing PackageManager, service
     * info or package still caches an empty map, and every later lookup then returns null.
     */
    public CctBackendFactory lookupBackend(String name) {
        if (this.secondary == null) {
            Context context = (Context) this.primary;
            BaseBundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            Map map;
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                map = Collections.EMPTY_MAP;
            } else {
                HashMap backends = new HashMap<>();
                // Only String values under keys starting with "backend:" count. The 8-character
                // prefix is cut off to give the class name, and each comma-separated entry in the
                // value becomes a lookup name. Example: key "backend:x.F" with value "a, b" maps
                // "a" and "b" both to "x.F". Blank entries, including trailing ones kept by the -1
                // split limit, are skipped.
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    if (value instanceof String && key.startsWith("backend:")) {
                        for (String entry : ((String) value).split(",", -1)) {
                            String backendName = entry.trim();
                            if (!backendName.isEmpty()) {
                                backends.put(backendName, key.substring(8));
                            }
                        }
                    }
                }
                map = backends;
            }
            this.secondary = map;
        }
        String className = (String) ((Map) this.secondary).get(name);
        if (className == null) {
            return null;
        }
        try {
            // Instantiates the mapped class through its no-argument constructor. Every reflective
            // failure is logged and turned into null, so callers only need a null check.
            return Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
            return null;
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            return null;
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            return null;
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e);
            return null;
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e);
            return null;
        }
    }

    /**
     * Caches the glyph result in rasterizer.c so hasGlyph runs at most once per rasterizer. The
     * characters from start up to end are copied into a per-thread StringBuilder, which is
     * cleared first so text from an earlier call is not included. If start equals end the checked
     * string is empty.
     */
    public boolean canRenderSpan(CharSequence charSequence, int start, int end, v1.j_2 rasterizer) {
        // 0 = not checked yet, 1 = no glyph, 2 = glyph present
        if (rasterizer.c == 0) {
            v1.c glyphChecker = (v1.c) this.secondary;
            ka.g_2 metadata = rasterizer.b();
            int offset = metadata.a(8);
            if (offset != 0) {
                ((ByteBuffer) metadata.y).getShort(offset + metadata.g);
            }
            ThreadLocal threadLocal = v1.c.b;
            if (threadLocal.get() == null) {
                threadLocal.set(new StringBuilder());
            }
            StringBuilder sb = (StringBuilder) threadLocal.get();
            sb.setLength(0);
            while (start < end) {
                sb.append(charSequence.charAt(start));
                start++;
            }
            rasterizer.c = glyphChecker.a.hasGlyph(sb.toString()) ? 2 : 1;
        }
        return rasterizer.c == 2;
    }

    /**
     * Parses the session range, turns each supported media description into a track, starts
     * loading every track on the period, then publishes duration and seekability on the source. A
     * malformed "range" attribute reports "SDP format error." and stops before any track is
     * created. Without the attribute the default a0_2.c range is used.
     */
    public void setupTracks(ChannelHandler channelHandler) {
        m_2 client = (m_2) this.secondary;
        a0_2 range = a0_2.c;
        String rangeValue = (String) ((w2.d0_2) channelHandler.secondary).a.get("range");
        if (rangeValue != null) {
            try {
                range = a0_2.a(rangeValue);
            } catch (h0_2 e) {
                client.g.e("SDP format error.", e);
                return;
            }
        }
        Uri uri = client.C;
        s_2.d(4, "initialCapacity");
        Object[] tracks = new Object[4];
        int index = 0;
        int trackCount = 0;
        while (true) {
            z0_2 mediaDescriptions = ((w2.d0_2) channelHandler.secondary).b;
            int size = mediaDescriptions.y;
            // codec is reset to 1 on every pass, and the "L8" case breaks without assigning, so L8
            // keeps 1. Unknown encodings become -1 and are skipped by the next switch.
            int codec = 1;
            if (index >= size) {
                break;
            }
            w2.c mediaDescription = (w2.c) mediaDescriptions.get(index);
            String encoding = w0_2.d(mediaDescription.j.b);
            switch (encoding) {
                case "MPEG4-GENERIC":
                    codec = 0;
                    break;
                case "L8":
                    break;
                case "AC3":
                    codec = 2;
                    break;
                case "AMR":
                    codec = 3;
                    break;
                case "L16":
                    codec = 4;
                    break;
                case "VP8":
                    codec = 5;
                    break;
                case "VP9":
                    codec = 6;
                    break;
                case "H264":
                    codec = 7;
                    break;
                case "H265":
                    codec = 8;
                    break;
                case "OPUS":
                    codec = 9;
                    break;
                case "PCMA":
                    codec = 10;
                    break;
                case "PCMU":
                    codec = 11;
                    break;
                case "MP4A-LATM":
                    codec = 12;
                    break;
                case "AMR-WB":
                    codec = 13;
                    break;
                case "MP4V-ES":
                    codec = 14;
                    break;
                case "H263-1998":
                    codec = 15;
                    break;
                case "H263-2000":
                    codec = 16;
                    break;
                default:
                    codec = -1;
                    break;
            }
            switch (codec) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                    {
                        w2.u_2 track = new w2.u_2((w2.n_2) channelHandler.primary, mediaDescription, uri);
                        int length = tracks.length;
                        int newCount = trackCount + 1;
                        // e7.d0_2.e gives the capacity needed for newCount. The array is copied
                        // only when that capacity is larger than the current length, so the
                        // initial 4 slots are reused until they fill.
                        int capacity = e7.d0_2.e(length, newCount);
                        if (capacity > tracks.length) {
                            tracks = Arrays.copyOf(tracks, capacity);
                        }
                        tracks[trackCount] = track;
                        trackCount = newCount;
                        break;
                    }
                default:
                    break;
            }
            index++;
        }
        z0_2 trackList = e7.j0_2.j(tracks, trackCount);
        boolean empty = trackList.isEmpty();
        f3.b_2 listener = client.g;
        // When no description has a supported encoding, the error is reported and nothing is
        // loaded, and client.r0 stays unchanged.
        if (empty) {
            listener.e("No playable track.", null);
            return;
        }
        long rangeEnd = range.b;
        w2.r_2 period = (w2.r_2) listener.w;
        for (int i = 0; i < trackList.y; i++) {
            w2.u_2 track = (w2.u_2) trackList.get(i);
            // Each track receives its index in trackList. loadInfo.b.f then starts loading with
            // the period's callback x.
            q_2 loadInfo = new q_2(period, track, i, period.C);
            period.z.add(loadInfo);
            w2.f loadable = loadInfo.a.b;
            f3.b_2 callback = period.x;
            loadInfo.b.f(loadable, callback, 0);
        }
        w2.t_2 source = (w2.t_2) period.B.w;
        // Duration is the range end minus its start, converted by i0_2.M. When the end is unset
        // the source is marked live (p0) and not seekable (Z).
        source.Y = i0_2.M(rangeEnd - range.a);
        // -9223372036854775807L marks an unset time.
        source.Z = !(rangeEnd == -9223372036854775807L);
        source.p0 = rangeEnd == -9223372036854775807L;
        source.q0 = false;
        source.x();
        // Set only after every track has started loading, which the early returns above guarantee.
        client.r0 = true;
    }

    /**
     * Expects client.q0 to be 2, checked through y0_2.p. It moves the state to 1 and clears t0. If
     * a pending position u0 is set, it is converted by i0_2.Z and passed to client.g.
     */
    public void resetPlayback() {
        m_2 client = (m_2) this.secondary;
        y0_2.p(client.q0 == 2);
        client.q0 = 1;
        client.t0 = false;
        long pendingPosition = client.u0;
        if (pendingPosition != -9223372036854775807L) {
            client.g(i0_2.Z(pendingPosition));
        }
    }

    /**
     * The whole open call is wrapped in a trace section named after the camera id. endSection sits
     * in finally, so the section is closed even when openCamera throws CameraAccessException.
     */
    public void openCameraDevice(String cameraId, CameraDevice.StateCallback stateCallback) throws CameraAccessException {
        x.m_2 cameraThreads = (x.m_2) this.secondary;
        CameraManager cameraManager = (CameraManager) ((ha.a_2) this.primary).get();
        String sectionName = o_2.b(cameraId) + "#openCamera";
        try {
            Trace.beginSection(sectionName);
            // openCamera with an Executor exists only from API 28. Older versions use the Handler
            // overload, with cameraThreads.a() providing the handler.
            if (Build.VERSION.SDK_INT >= 28) {
                Executor executor = (Executor) cameraThreads.h.getValue();
                cameraManager.openCamera(cameraId, executor, stateCallback);
            } else {
                cameraManager.openCamera(cameraId, stateCallback, cameraThreads.a());
            }
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Registers at most one constructor per key built from fields a and b. Re-registering an
     * object that is equal in both directions returns without changes. A non-equal object for an
     * existing key goes to j1.a_2.m and leaves the stored entry in place. A null argument goes to
     * a3.c.g.
     */
    public void registerConstructor(PrimitiveConstructor primitiveConstructor) throws GeneralSecurityException {
        HashMap constructors = (HashMap) this.primary;
        if (primitiveConstructor != null) {
            ConstructorKey key = new ConstructorKey(primitiveConstructor.a, primitiveConstructor.b);
            if (constructors.containsKey(key)) {
                PrimitiveConstructor existing = (PrimitiveConstructor) constructors.get(key);
                if (existing.equals(primitiveConstructor) && primitiveConstructor.equals(existing)) {
                    return;
                }
                j1.a_2.m("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ",
                        key);
                return;
            }
            constructors.put(key, primitiveConstructor);
            return;
        }
        a3.c.g("primitive constructor must be non-null");
    }

    @Override
    public void a(Object obj) {
        // If node.B is already set, the frame is closed at once instead of being handed on.
        // Otherwise node.b receives a release task and a second callback, both built around the
        // frame.
        r0.l_2 frame = (r0.l_2) obj;
        ProcessingNode node = (ProcessingNode) ((m0_2) this.secondary).x;
        if (node.B.get()) {
            frame.close();
        } else {
            g0_2 releaseTask = new g0_2(28, node, frame);
            node.b(releaseTask, new a9.m_2(27, frame));
        }
    }

    /**
     * The options may be null, a Map or a JSONObject. Null and any other type return null; the
     * other type is first passed to o3.b_2.a().
     */
    public Object getOption(String str) {
        Object options = this.secondary;
        if (options == null) {
            return null;
        }
        if (options instanceof Map) {
            return ((Map) options).get(str);
        }
        if (options instanceof JSONObject) {
            return ((JSONObject) options).opt(str);
        }
        o3.b_2.a();
        return null;
    }

    @Override
    public void e(Object obj) {
        // Kind 8 removes the configuration that was just sent from the shared queue. The default
        // branch is the kind 12 reply wrapper created in k. Its secondary is the kind 13
        // dispatcher, whose message channel codec encodes obj before the encoded buffer goes to
        // the stored reply callback.
        switch (this.kind) {
            case 8:
                {
                    m2.d0_2 configurations = (m2.d0_2) this.secondary;
                    ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) configurations.w;
                    s9.r_2 sentConfiguration = (s9.r_2) this.primary;
                    queue.remove(sentConfiguration);
                    if (!queue.isEmpty()) {
                        Log.e("SettingsChannel", "The queue becomes empty after removing config generation " + sentConfiguration.a);
                    }
                    return;
                }
            default:
                ((k9.f) this.primary).a(((ChannelCall) ((ChannelHandler) this.secondary).secondary).y.a(obj));
                return;
        }
    }

    /**
     * Input offset is always 0. The sizes come from the crypto info, which is passed through field
     * i.
     */
    @Override
    public void f(int i, j2.a_2 cryptoInfo, long j, int i2) {
        ((MediaCodec) this.primary).queueSecureInputBuffer(i, 0, cryptoInfo.i, j, i2);
    }

    @Override
    public void flush() {
        ((MediaCodec) this.primary).flush();
    }

    @Override
    public void g() {
        w2.r_2 period = (w2.r_2) this.secondary;
        // Posts the work to the period's handler w instead of running it on the calling thread.
        period.w.post(new w2.o_2(period, 0));
    }

    @Override
    public Object get() {
        // Builds a new v5.e_2 on every call from the context and the current value of the provider
        // in secondary.
        Context context = (Context) ((a8.a_2) this.primary).w;
        Object obj = ((u_2) this.secondary).get();
        return new v5.e_2(context, (m2.d0_2) obj);
    }

    @Override
    public void h(Bundle bundle) {
        ((MediaCodec) this.primary).setParameters(bundle);
    }

    @Override
    public ec.s_2 j() {
        return (tb.f) this.primary;
    }

    @Override
    public void k(ByteBuffer byteBuffer, k9.f reply) throws s0_2, e9.a_2, e9.c, FileNotFoundException, JSONException {
        // Kind 13 serves a basic message channel: the message is decoded with codec b and handed
        // to the handler with a kind 12 wrapper that encodes its reply. If the handler throws a
        // RuntimeException, the error is logged and a null reply is sent so the sender is not left
        // waiting.
        switch (this.kind) {
            case 13:
                {
                    ChannelCall messageChannel = (ChannelCall) this.secondary;
                    try {
                        ((t9.b_2) this.primary).d(messageChannel.y.b(byteBuffer), new ChannelHandler(12, this, reply));
                    } catch (RuntimeException e) {
                        Log.e("BasicMessageChannel#" + messageChannel.x, "Failed to handle message", e);
                        reply.a(null);
                    }
                    return;
                }
            default:
                {
                    // Other kinds serve a method channel. The codec decodes the buffer into a
                    // method call, and primary handles it with a result object bound to this
                    // reply. A RuntimeException thrown during handling becomes an error envelope
                    // carrying the message and stack trace.
                    i_2 methodChannel = (i_2) this.secondary;
                    t9.p_2 codec = methodChannel.c;
                    ChannelHandler methodCall = codec.e(byteBuffer);
                    try {
                        ((n_2) this.primary).y(methodCall, new s9.p_2(1, this, reply));
                    } catch (RuntimeException e) {
                        Log.e("MethodChannel#" + methodChannel.b, "Failed to handle method call", e);
                        reply.a(codec.c(e.getMessage(), Log.getStackTraceString(e)));
                    }
                    return;
                }
        }
    }

    @Override
    public void l(int i, int i2, long j, int i3) {
        ((MediaCodec) this.primary).queueInputBuffer(i, 0, i2, j, i3);
    }

    @Override
    public int m(MediaCodec.BufferInfo bufferInfo) {
        int i;
        // Skip INFO_OUTPUT_BUFFERS_CHANGED (-3).
        do {
            // A zero timeout means the method never blocks. It returns the first index or status
            // other than -3.
            i = ((MediaCodec) this.primary).dequeueOutputBuffer(bufferInfo, 0L);
        } while (i == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);
        return i;
    }

    @Override
    public void n(long j, int i) {
        ((MediaCodec) this.primary).releaseOutputBuffer(i, j);
    }

    @Override
    public void o(int i) {
        ((MediaCodec) this.primary).releaseOutputBuffer(i, false);
    }

    @Override
    public void p(int i) {
        ((MediaCodec) this.primary).setVideoScalingMode(i);
    }

    @Override
    public MediaFormat q() {
        return ((MediaCodec) this.primary).getOutputFormat();
    }

    @Override
    public void release() {
        // On API 30 to 32 the codec is stopped before release. The finally block makes sure that,
        // even if stop throws, the codec is removed from the loudness controller on API 35 and
        // later and is always released.
        m2.d0_2 loudnessController = (m2.d0_2) this.secondary;
        MediaCodec mediaCodec = (MediaCodec) this.primary;
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                if (Build.VERSION.SDK_INT < 33) {
                    mediaCodec.stop();
                }
            }
        } finally {
            if (Build.VERSION.SDK_INT >= 35 && loudnessController != null) {
                loudnessController.K(mediaCodec);
            }
            mediaCodec.release();
        }
    }

    @Override
    public void s() {
        ((MediaCodec) this.primary).detachOutputSurface();
    }

    @Override
    public ByteBuffer t(int i) {
        return ((MediaCodec) this.primary).getInputBuffer(i);
    }

    @Override
    public void u(Surface surface) {
        ((MediaCodec) this.primary).setOutputSurface(surface);
    }

    @Override
    public void v(c0_2 event) {
    }

    @Override
    public void w(Throwable th) {
        // A CancellationException for target 2 is logged by e0_2.a with a short message only. Any
        // other failure goes to e0_2.l with the target name from ae.a and the throwable.
        int targets = ((r0.k_2) this.primary).f_2;
        if (targets == 2 && th instanceof CancellationException) {
            e0_2.a("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
            return;
        }
        e0_2.l("DualSurfaceProcessorNode", "Downstream node failed to provide Surface. Target: ".concat(ae.a(targets)), th);
    }

    @Override
    public ByteBuffer x(int i) {
        return ((MediaCodec) this.primary).getOutputBuffer(i);
    }

    @Override
    public void y(ChannelHandler channelHandler, s9.p_2 result) {
        // When no keyboard manager is attached, it answers with whatever map is cached in primary.
        // Any method other than "getKeyboardState" is answered with result.a().
        a0.i_2 keyboardManager = (a0.i_2) ((n.c) this.secondary).w;
        if (keyboardManager == null) {
            result.c((Map) this.primary);
            return;
        }
        if (!((String) channelHandler.primary).equals("getKeyboardState")) {
            result.a();
            return;
        }
        try {
            // Caches an unmodifiable view of the first entry's w map in primary, so later calls
            // without a manager return this last snapshot.
            this.primary = Collections.unmodifiableMap(((i9.a0_2) ((i9.b0_2[]) keyboardManager.w)[0]).w);
        } catch (IllegalStateException e) {
            result.b("error", e.getMessage(), null);
        }
        result.c((Map) this.primary);
    }

    @Override
    public Object z(Uri uri, i2.j_2 input) throws IOException {
        // Delegates parsing to the wrapped parser. When stream keys are present, the manifest is
        // narrowed to them through a; a null or empty list returns the full manifest.
        v2.a_2 manifest = (v2.a_2) ((p_2) this.primary).z(uri, input);
        List streamKeys = (List) this.secondary;
        return streamKeys != null && !streamKeys.isEmpty() ? (v2.a_2) manifest.a(streamKeys) : manifest;
    }

    /**
     * Generic constructor that stores both slots as given. The boolean is ignored.
     */
    public ChannelHandler(Object primary, Object secondary, int kind, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 23 pairs the detector with a fresh se instance and calls cg.a() once per construction.
     */
    public ChannelHandler(g.c detector) {
        this.kind = 23;
        this.secondary = new se();
        this.primary = detector;
        cg.a();
    }

    public ChannelHandler(m2.d0_2 detector) {
        this.kind = 29;
        this.secondary = new se();
        this.primary = detector;
        qa_2.a();
    }

    /**
     * Kind 24 installs a u_2 callback bound to this instance in holder.w, so the holder calls back
     * into this object.
     */
    public ChannelHandler(v9.a_2 source, n.c holder) {
        this.kind = 24;
        this.primary = source;
        this.secondary = holder;
        holder.w = new u_2(16, this);
    }

    public ChannelHandler(n.c holder) {
        this.kind = 2;
        this.secondary = holder;
        this.primary = new HashMap<>();
    }

    /**
     * Kind 11 prepares the reusable 512-byte buffer and data stream used by encodeRecord. Kind 17
     * uses the shared ja.s_2.g and ja.r_2.g values. Every other kind starts with two empty
     * HashMaps.
     */
    public ChannelHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
                    this.primary = byteArrayOutputStream;
                    this.secondary = new DataOutputStream(byteArrayOutputStream);
                    return;
                }
            case 17:
                this.primary = ja.s_2.g;
                this.secondary = ja.r_2.g;
                return;
            default:
                this.primary = new HashMap<>();
                this.secondary = new HashMap<>();
                return;
        }
    }

    /**
     * Copies both registry maps, so later changes to registry.a or registry.b do not affect this
     * instance, and the reverse.
     */
    public ChannelHandler(s7.c0_2 registry) {
        this.kind = 1;
        this.primary = new HashMap<>(registry.a);
        this.secondary = new HashMap<>(registry.b);
    }

    /**
     * kind comes first. The first object goes to secondary and the second to primary, which is the
     * opposite of the four-argument constructor.
     */
    public ChannelHandler(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Kind 7 keeps only the PackageManager. The process-text channel is not stored, and it reaches
     * this instance only through the handler registered on it.
     */
    public ChannelHandler(messaging.Messenger messenger, PackageManager packageManager) {
        this.kind = 7;
        n.c handler = new n.c(24, this);
        this.primary = packageManager;
        new i_2(messenger, "flutter/processtext", v_2.b).b(handler);
    }

    /**
     * Kind 21 starts with an empty cache, so the first lookupBackend call reads the manifest
     * metadata.
     */
    public ChannelHandler(Context context) {
        this.kind = 21;
        this.secondary = null;
        this.primary = context;
    }

    /**
     * On API 35 and later the codec joins the loudness controller. It is recorded in the
     * controller's set when there is no native controller or when addMediaCodec succeeds, and
     * y0_2.p checks that it was not already in the set. release removes it again.
     */
    public ChannelHandler(MediaCodec mediaCodec, m2.d0_2 loudnessController) {
        this.kind = 10;
        this.primary = mediaCodec;
        this.secondary = loudnessController;
        if (Build.VERSION.SDK_INT >= 35 && loudnessController != null) {
            LoudnessCodecController controller = (LoudnessCodecController) loudnessController.y;
            if (controller == null || controller.addMediaCodec(mediaCodec)) {
                y0_2.p(((HashSet) loudnessController.w).add(mediaCodec));
            }
        }
    }

    public ChannelHandler(u.j_2 first, u.n_2 second) {
        this.kind = 25;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Kind 18 keeps a provider of the CameraManager and the camera threads used by
     * openCameraDevice.
     */
    public ChannelHandler(ha.a_2 cameraManagerProvider, x.m_2 cameraThreads) {
        this.kind = 18;
        this.primary = cameraManagerProvider;
        this.secondary = cameraThreads;
    }

    /**
     * Kind 19 stores the source in primary and the glyph checker in secondary for canRenderSpan.
     * The metadata argument is not stored.
     */
    public ChannelHandler(v.a0_2 source, ka.d_2 metadata, v1.c glyphChecker) {
        this.kind = 19;
        this.primary = source;
        this.secondary = glyphChecker;
    }

    /**
     * Kind 16 creates both collaborators from the same context and its e() value. The second one
     * also gets j() and the third gets B() with -1L.
     */
    public ChannelHandler(l0_2 context) {
        this.kind = 16;
        this.primary = new tb.f(context, ((ub.f) context.e).e().j());
        this.secondary = new g_2(context, ((ub.f) context.e).e().B(), -1L);
    }

    /**
     * Kind 26 holds the RTSP client used by setupTracks and resetPlayback, with primary set from
     * i0_2.o(null).
     */
    public ChannelHandler(m_2 client) {
        this.kind = 26;
        this.secondary = client;
        this.primary = i0_2.o(null);
    }
}
