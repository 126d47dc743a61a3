// Tagged method handler of a channel endpoint (tags 18, 21, 22, 23, 24); also a holder (w) and a flow of the
// values held in w.
package n

import android.content.Intent
import android.content.pm.PackageManager
import app.bridge.ChannelHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class c(@JvmField val tag: Int, @JvmField val owner: Any?) : t9.n_2, Flow<Any?> {
    @JvmField
    var w: Any? = null

    override fun y(call: ChannelHandler, result: s9.p_2) {
        val endpoint = owner as ChannelHandler
        var forwarded = call
        // Tag 24 answers the text-actions query itself: each activity that handles
        // ACTION_PROCESS_TEXT for plain text maps its class name to its label, and the endpoint's
        // handler never sees the call.
        if (tag == 24 && call.primary == "ProcessText.queryTextActions") {
            val intent = Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
            val packageManager = endpoint.primary as PackageManager
            result.c(packageManager.queryIntentActivities(intent, 0)
                .associate { it.activityInfo.name to it.loadLabel(packageManager).toString() })
            return
        }
        // Tag 21 rewrites the two SystemChrome calls so the handler gets parsed overlays or style
        // instead of raw JSON; malformed JSON or an unknown wire name answers "error" and stops.
        if (tag == 21) {
            try {
                when (call.primary) {
                    "SystemChrome.setEnabledSystemUIOverlays" -> forwarded = ChannelHandler(
                        0, ChannelHandler.parseOverlays(endpoint, call.secondary as JSONArray), call.primary)
                    "SystemChrome.setSystemUIOverlayStyle" -> forwarded = ChannelHandler(
                        0, ChannelHandler.parseSystemUiStyle(endpoint, call.secondary as JSONObject), call.primary)
                }
            } catch (e: JSONException) {
                result.b("error", e.message, null)
                return
            } catch (e: NoSuchFieldException) {
                result.b("error", e.message, null)
                return
            }
        }
        // Every call not answered above reaches the endpoint's handler, possibly rewritten; with
        // no handler the result gets an empty not-implemented reply.
        val handler = endpoint.secondary as t9.n_2?
        if (handler == null) result.a() else handler.y(forwarded, result)
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A null w emits nothing; otherwise w must be an Iterable, or the cast fails during
        // collection.
        for (value in (w ?: emptyList<Any?>()) as Iterable<*>) {
            collector.emit(value)
        }
    }
}
