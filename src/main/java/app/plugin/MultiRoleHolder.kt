/*
 * Acts as one multi-purpose holder whose integer kind picks the role it plays. Each constructor
 * fills the two untyped slots primary and secondary, and each method casts those slots to the
 * types its role expects, so a method only works on an instance built by the matching constructor.
 * Roles include a map snapshot cache, a timestamp-keyed motion-event buffer, a two-level
 * preference lookup, a database loader for events and their metadata, a key-event forwarder, a
 * lazily created wake lock and several flow-collection wrappers chosen by kind in e. The only
 * shared state is the two slots, which are changed in place.
 */
package app.plugin

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.hardware.biometrics.BiometricPrompt
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import android.util.LongSparseArray
import android.view.KeyEvent
import android.view.MotionEvent

import app.tasks.TaskRunnable
import app.tasks.SampleQueue

import messaging.StreamSink

import ib.q0_2
import ib.w0_2

import playback.VideoOutput

import java.lang.reflect.Constructor
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.PriorityQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds two values whose meaning depends on [kind]; each constructor sets up one role.
 */
class MultiRoleHolder : h0_2,
    a6.e_2, t9.h_2, i5.h_2, i2.g_2, a7.e_2, i8.j_2, i9.b0_2, Flow<Any?> {

    /**
     * Set at construction and never changed here; e dispatches on it. Some constructors take it
     * from a caller value (color, dimen), so those values must match the cases the methods test.
     */
    @JvmField
    var kind: Int

    /**
     * Untyped slot whose meaning depends on kind; public and mutable, so other code may replace it
     * between calls.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second untyped slot, paired with primary; several methods cast it without a null check, so
     * it must hold the expected type first.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Kind 15 gives primary an empty HashMap that getCachedMap snapshots. Kind 11 pairs a lock
     * with an ordered map. Kind 23 gives the sparse array and priority queue that
     * removeMotionEvent uses. Any other kind gets an empty list in secondary, which flushQueue
     * drains.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> {
                primary = HashMap<Any, Any>()
            }

            11 -> {
                primary = ReentrantLock()
                secondary = LinkedHashMap<Any, Any>()
            }

            23 -> {
                primary = LongSparseArray<Any>()
                secondary = PriorityQueue<Any>()
            }

            else -> {
                secondary = ArrayList<Any>()
            }
        }
    }

    /**
     * Both slots stay null and the flag is ignored.
     */
    constructor(kind: Int, instance: Boolean) {
        this.kind = kind
    }

    constructor(f: g3.d_2) {
        kind = 10
        secondary = f
    }

    /**
     * The flag is ignored.
     */
    constructor(primaryValue: Any?, secondaryValue: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        primary = primaryValue
        secondary = secondaryValue
    }

    /**
     * The order of the arguments is secondary then primary, so create's call puts video in
     * secondary.
     */
    constructor(kind: Int, secondaryValue: Any?, primaryValue: Any?) {
        this.kind = kind
        secondary = secondaryValue
        primary = primaryValue
    }

    constructor(c: i5.b_2) {
        kind = 12
        // A new kind-11 holder, so secondary gets a ReentrantLock paired with an empty
        // LinkedHashMap.
        val lockedMap = MultiRoleHolder(11)
        primary = c
        secondary = lockedMap
    }

    constructor(messenger: messaging.Messenger) {
        kind = 7
        // The channel built from messenger and the name goes into secondary. The constructor then hands
        // this to its c before returning, so the instance can be reached before the constructor
        // finishes.
        val channel = t9.i_2(
            messenger, "dev.steenbakker.mobile_scanner/scanner/event", 0
        )
        secondary = channel
        channel.c(this)
    }

    constructor(context: Context, dataSource: d4.e_2) {
        kind = 14
        // Keeps the application context rather than the given one; c() later combines it with the
        // data source.
        primary = context.applicationContext
        secondary = dataSource
    }

    constructor(i: String, d: l6.b_2, ee: f4.j_2) {
        kind = 13
        secondary = i
        primary = d
    }

    constructor(context: Context, sharedPrefsFile: String) {
        kind = 21
        // The private store name is the public name followed by a colon and the file name.
        // getPreference reads this store before the shared one.
        val privateSharedPrefsName = "FlutterSecureStorageConfiguration:$sharedPrefsFile"
        val publicSharedPrefsName = "FlutterSecureStorageConfiguration"

        primary = context.getSharedPreferences(privateSharedPrefsName, Context.MODE_PRIVATE)
        secondary = context.getSharedPreferences(publicSharedPrefsName, Context.MODE_PRIVATE)
    }

    constructor(keyEventChannel: s9.b_2) {
        kind = 22
        secondary = h2.l_2()
        primary = keyEventChannel
    }

    constructor(encoding: String) {
        kind = 3
        secondary = null
        primary = encoding
    }

    /**
     * For kind 14 this matches the (Context, d4.e_2) role but builds its own d4.e_2(1); for other
     * kinds only primary is set.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        if (kind == 14) {
            primary = context.applicationContext
            secondary = d4.e_2(1)
        } else {
            primary = context
        }
    }

    /**
     * The flag starts false, meaning the extension has not yet been found missing; createExtractor
     * sets it true on ClassNotFoundException.
     */
    constructor(loader: fa.l0_2) {
        kind = 16
        primary = loader
        secondary = AtomicBoolean(false)
    }

    override fun m(e: Exception) {
        (primary as i8.j_2).m(e)
    }

    /**
     * The result must carry a crypto object whose cipher is used to compute data.d. Any failure,
     * including a missing crypto object from the !! below, is logged and reported through m alone;
     * a(null) is called only on success.
     */
    override fun a(result: Any?) {
        val authenticationResult = result as BiometricPrompt.AuthenticationResult

        val callback = primary as i8.j_2
        try {
            val data = secondary as i8.f
            val cipher = authenticationResult.cryptoObject!!.cipher
            data.d = data.e.e(data.b, cipher)
            Log.d("FlutterSecureStorage", "Biometric authentication succeeded")
        } catch (ex: Exception) {
            Log.e("FlutterSecureStorage", "Failed to initialize storage cipher after authentication", ex)
            callback.m(ex)
            return
        }
        callback.a(null)
    }

    /**
     * First finds the context id for the transport; with none, events stays empty. The last query
     * argument is the row limit, so at most eventStore.y.b events are read.
     */
    override fun apply(query: Any?): Any? {
        val eventStore = primary as a6.g_2
        val transportContext = secondary as u5.b_2
        val database = query as SQLiteDatabase

        val events = ArrayList<a6.b_2>()
        val contextId = a6.g_2.c(database, transportContext)
        if (contextId != null) {
            a6.g_2.i(
                database.query(
                    "events",
                    arrayOf("_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"),
                    "context_id = ?",
                    arrayOf(contextId.toString()),
                    null, null, null,
                    eventStore.y.b.toString()
                ),
                a0.i_2(eventStore, events, transportContext, 2)
            )
        }

        // Maps each event id to its metadata set, filled row by row by the second query.
        val metadata = HashMap<Long, Set<a6.f>>()
        // Joins the loaded ids into one clause, for example ids 3, 7 and 9 give "event_id IN
        // (3,7,9)". The ids are numbers, so they are appended directly.
        val ids = StringBuilder("event_id IN (")
        for (i in 0 until events.size) {
            ids.append(events[i].a)
            if (i < events.size - 1) {
                ids.append(',')
            }
        }
        ids.append(')')
        a6.g_2.i(
            database.query(
                "event_metadata",
                arrayOf("event_id", "name", "value"),
                ids.toString(), null, null, null, null
            ),
            j9.j_2(metadata)
        )

        // Attach the loaded metadata to each event that has any.
        val listIterator = events.listIterator()
        while (listIterator.hasNext()) {
            // Events without metadata are kept unchanged; the others are replaced in place with a
            // copy whose third part carries the merged metadata, so list order is preserved.
            val next = listIterator.next()
            val id = next.a
            if (!metadata.containsKey(id)) {
                continue
            }
            val builder = next.c.c()
            for (metadataField in metadata[id]!!) {
                builder.b(metadataField.a, metadataField.b)
            }

            listIterator.set(
                a6.b_2(
                    id,
                    next.b,
                    builder.f()
                )
            )
        }
        return events
    }

    /**
     * Builds the result from the stored application context and the value of d.c().
     */
    override fun c(): i2.h_2 {
        return i2.l_2(
            primary as Context, (secondary as d4.e_2).c()
        )
    }

    /**
     * Each kind wraps an upstream differently; kinds other than 24–28 send the collector through
     * ib.t_2 with secondary.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            24 -> {
                // Run the upstream; on failure hand the cause to the action and rethrow,
                // otherwise run the action with no cause.
                val action = secondary as r1.m_2
                try {
                    (primary as n.c).collect(collector)
                } catch (e: Throwable) {
                    ib.j0_2.c(w0_2(e), action, e)
                    throw e
                }
                // The downstream is wrapped with the current coroutine context, and k runs in
                // finally even if the action throws.
                val safeCollector = jb.r_2(collector, coroutineContext)
                try {
                    action.e(safeCollector, null)
                } finally {
                    safeCollector.k()
                }
            }

            // The start action sees a wrapped collector, but the upstream is collected with the
            // original one.
            25 -> {
                // Run the start action first, then collect the upstream.
                val safeCollector = jb.r_2(collector, coroutineContext)
                try {
                    (primary as r1.l_2).f(safeCollector)
                } finally {
                    safeCollector.k()
                }
                (secondary as Flow<*>).collect(collector)
            }

            26 -> {
                // Collect the upstream and pass a caught failure to the handler.
                val cause = ib.j0_2.f(primary as MultiRoleHolder, collector)
                if (cause != null) {
                    (secondary as m.e0_2).e(collector, cause)
                }
            }

            27 -> {
                // A new instance is created for every collection, so separate collections share no
                // state through it.
                val flag = wa.m_2()
                (primary as Flow<*>).collect(aa.q_2(flag, collector, secondary as va.p_2))
            }

            28 -> {
                // Collection may stop early; only the abort raised by this collector is swallowed.
                val limitedCollector = ib.t_2(0, secondary as q0_2, collector)
                try {
                    (primary as MultiRoleHolder).collect(limitedCollector)
                } catch (abort: jb.a_2) {
                    // The identity check means an abort raised by another collector, even a nested
                    // one, still propagates.
                    if (abort.g !== limitedCollector) {
                        throw abort
                    }
                    coroutineContext.ensureActive()
                }
            }

            else -> {
                (primary as aa.x_2).collect(ib.t_2(collector, secondary as hb.q_2))
            }
        }
    }

    /**
     * Creates the map on first use. Entries are keyed by annotation class, so a second annotation
     * of the same type replaces the first.
     */
    fun addAnnotation(e: Annotation) {
        if (secondary == null) {
            secondary = HashMap<Any, Any>()
        }
        @Suppress("UNCHECKED_CAST")
        val annotations = secondary as HashMap<Any, Any>
        annotations.put(e.annotationClass.java, e)
    }

    /**
     * Copies the map, so annotations added later do not change an already built config. With no
     * annotations it passes an empty map.
     */
    fun buildConfig(): b8.c {
        val cachedMap = secondary as HashMap<*, *>?
        return b8.c(
            primary as String,
            if (cachedMap == null) Collections.EMPTY_MAP
            else Collections.unmodifiableMap(HashMap(cachedMap)),
        )
    }

    /**
     * Locking on the flag serialises the lookup. While the flag is false every call retries the
     * lookup; once it is true, calls return null without trying. Lookup errors other than a
     * missing class become RuntimeException, and construction errors become IllegalStateException.
     */
    fun createExtractor(vararg args: Any?): i3.p_2? {
        val extensionMissing = secondary as AtomicBoolean

        val extensionConstructor: Constructor<*>? =
            synchronized(extensionMissing) {
                if (!extensionMissing.get()) {
                    try {
                        (primary as fa.l0_2).a() // may throw
                    } catch (_: ClassNotFoundException) {
                        // Extension not present, mark unavailable
                        extensionMissing.set(true)
                        null
                    } catch (e: Exception) {
                        throw RuntimeException("Error instantiating extension", e)
                    }
                } else {
                    null
                }
            }

        return if (extensionConstructor == null) {
            null
        } else {
            try {
                extensionConstructor.newInstance(*args) as i3.p_2
            } catch (e: Exception) {
                throw IllegalStateException("Unexpected error creating extractor", e)
            }
        }
    }

    /**
     * A value in the private store wins. Otherwise the shared store's value or null is returned.
     */
    fun getPreference(key: String?): String? {
        // Read from the private store first, then fall back to the public one.
        val privatePrefs = primary as SharedPreferences
        val value = privatePrefs.getString(key, null)
        if (value != null) {
            return value
        }
        val publicPrefs = secondary as SharedPreferences
        return publicPrefs.getString(key, null)
    }

    /**
     * Clears a and b on the state before passing the message to z.
     */
    fun resetWithMessage(message: String) {
        val state = primary as b3.d_2
        state.a = false
        state.b = null
        (secondary as e9.v_2).z(message)
    }

    /**
     * Drops the value stored by f.
     */
    override fun onCancel() {
        primary = null
    }

    /**
     * Removes the stored registration from the registry's b when the task completes.
     */
    override fun onComplete(task: a7.j_2) {
        val registry = secondary as i6.j_2
        val registration = primary as a7.k_2
        registry.b.remove(registration)
    }

    /**
     * The first call snapshots the primary map into an unmodifiable copy in secondary. Later
     * changes to primary are not seen while that copy exists.
     */
    @Synchronized
    fun getCachedMap(): Map<*, *>? {
        if (secondary == null) {
            secondary = Collections.unmodifiableMap(HashMap(primary as HashMap<*, *>))
        }
        return secondary as Map<*, *>
    }

    /**
     * The queue holds timestamps in ascending order. With queued 10, 20, 30 and a request for 20,
     * it drops 10 and its event, polls 20, returns the event stored at 20 and leaves 30. An absent
     * timestamp returns null after the older entries are dropped.
     */
    fun removeMotionEvent(trackedEvent: i9.g0_2): MotionEvent? {
        val timestamp = trackedEvent.a
        @Suppress("UNCHECKED_CAST")
        val data = primary as LongSparseArray<MotionEvent>
        @Suppress("UNCHECKED_CAST")
        val timestampsUsYxPriorityQueue = secondary as PriorityQueue<Long>

        // Drop events older than the requested timestamp.
        while (!timestampsUsYxPriorityQueue.isEmpty() && timestampsUsYxPriorityQueue.peek() < timestamp) {
            data.remove(timestampsUsYxPriorityQueue.poll())
        }

        // Consume the requested timestamp itself.
        if (!timestampsUsYxPriorityQueue.isEmpty() && timestampsUsYxPriorityQueue.peek() == timestamp) {
            timestampsUsYxPriorityQueue.poll()
        }
        val value = data.get(timestamp)
        data.remove(timestamp)
        return value
    }

    override fun f(sink: StreamSink) {
        primary = sink
    }

    constructor(upstream: Flow<*>, predicate: va.p_2) {
        kind = 27
        primary = upstream
        secondary = predicate as oa.g_2
    }

    /**
     * With primary null, queued items are kept for a later call. Otherwise each error item is sent
     * as "VideoError" with its a, the rest as success events, and the list is emptied.
     */
    fun flushQueue() {
        val queue = secondary as ArrayList<*>
        if (primary == null) {
            return
        }
        for (item in queue) {
            if (item is ca.a0_2) {
                val message = item.a
                ((primary as a4.c).w as StreamSink).error("VideoError", message, null)
            } else {
                val event = item as ca.u_2
                ((primary as a4.c).w as StreamSink).success(event)
            }
        }
        queue.clear()
    }

    /**
     * Any action other than down or up is answered false at once and not forwarded.
     */
    override fun b(keyEvent: KeyEvent, responder: b3.d_2) {
        // We only handle ACTION_DOWN and ACTION_UP events.
        when (keyEvent.action) {
            KeyEvent.ACTION_DOWN,
            KeyEvent.ACTION_UP,
                -> { // do nothing
            }

            else -> {
                responder.e(false)
                return
            }
        }

        // The character sent is secondary's a applied to the full unicode char.
        val character = (secondary as h2.l_2).a(keyEvent.unicodeChar)
        val isKeyUp = keyEvent.action == KeyEvent.ACTION_UP

        val keyEventChannel = primary as s9.b_2

        // Wraps the responder so the reply to send reaches it through the callback built below.
        val keyEventResponse = fa.e0_2(23, responder)

        val channel = keyEventChannel.a
        val message = HashMap<String, Any?>()

        message["type"] = if (isKeyUp) TYPE_KEY_UP else TYPE_KEY_DOWN
        message["keymap"] = "android"
        message["flags"] = keyEvent.flags
        // Unicode char computed with meta state 0, that is, ignoring modifier keys, unlike
        // codePoint.
        message["plainCodePoint"] = keyEvent.getUnicodeChar(0)
        message["codePoint"] = keyEvent.unicodeChar
        message["keyCode"] = keyEvent.keyCode
        message["scanCode"] = keyEvent.scanCode
        message["metaState"] = keyEvent.metaState
        message["character"] = character.toString()
        message["source"] = keyEvent.source
        message["deviceId"] = keyEvent.deviceId
        message["repeatCount"] = keyEvent.repeatCount
        channel.send(message, k2.a0_2(10, keyEventResponse))
    }

    /**
     * Posts to the main looper, so the runnable runs on the main thread whichever thread calls
     * this.
     */
    fun postToMainThread(event: Map<*, *>) {
        Handler(Looper.getMainLooper()).post(TaskRunnable(11, this, event))
    }

    /**
     * Scans parallel arrays: track types in primary and outputs in secondary at the same index.
     * With types [1, 2], track type 2 returns outputs[1]. With no match it logs and returns a
     * fresh i3.o_2.
     */
    fun getOutputForTrackType(trackType: Int): i3.j0_2 {
        var trackIndex = 0
        while (true) {
            if (trackIndex < (primary as IntArray).size) {
                val trackOutputTrackType = (primary as IntArray)[trackIndex]
                if (trackType == trackOutputTrackType) {
                    @Suppress("UNCHECKED_CAST")
                    return (secondary as Array<SampleQueue>)[trackIndex]
                }
                trackIndex++
            } else {
                g2.a_2.e("BaseMediaChunkOutput", "Unmatched track of type: $trackType")
                return i3.o_2()
            }
        }
    }

    companion object {

        @JvmField
        var INSTANCE: MultiRoleHolder? = null

        /**
         * Kind 0 with video in secondary and the converted value in primary.
         */
        @JvmStatic
        fun create(video: VideoOutput): MultiRoleHolder {
            val converted = LooperHandler.c(video.E())

            return MultiRoleHolder(0, video, converted)
        }

        @JvmStatic
        fun updateWakeLock(holder: MultiRoleHolder, enabled: Boolean, stayAwake: Boolean) {
            synchronized(holder) {
                if (enabled && holder.secondary == null) {
                    if ((holder.primary as Context).checkSelfPermission(Manifest.permission.WAKE_LOCK)
                        != PackageManager.PERMISSION_GRANTED) {
                        g2.a_2.s(
                            "WakeLockManager",
                            "WAKE_LOCK permission not granted, can't acquire wake lock for playback",
                        )
                        return
                    }

                    val powerManager =
                        (holder.primary as Context).getSystemService(Context.POWER_SERVICE) as PowerManager?
                    if (powerManager == null) {
                        g2.a_2.s("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.")
                        return
                    }
                    // Not reference counted, so one release undoes any number of acquire calls.
                    holder.secondary = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ExoPlayer:WakeLockManager")
                    (holder.secondary as PowerManager.WakeLock).setReferenceCounted(false)
                }

                val wakeLock = holder.secondary as PowerManager.WakeLock?
                if (wakeLock == null) {
                    return
                }

                // Acquires only when both flags are true. For example, (true, false) creates the
                // lock if possible and then releases it.
                if (enabled && stayAwake) {
                    wakeLock.acquire()
                } else {
                    wakeLock.release()
                }
            }
        }
        /**
         * Values sent under "type" for up and down events.
         */
        private const val TYPE_KEY_UP = "keyup"
        private const val TYPE_KEY_DOWN = "keydown"
    }
}
