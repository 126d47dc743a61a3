// Flow helpers: c runs a completion action, f collects an upstream and returns its own failure.
package ib

import kotlin.coroutines.cancellation.CancellationException

object j0_2 {
    suspend fun c(collector: h_2, action: r1.m_2, cause: Throwable?) {
        action.e(collector, cause)
    }

    /** Failures of the downstream collector and cancellation are rethrown, not returned. */
    suspend fun f(upstream: g_2, collector: h_2): Throwable? {
        var downstream: Throwable? = null
        try {
            upstream.e(h_2 { value ->
                try {
                    collector.a(value)
                } catch (e: Throwable) {
                    downstream = e
                    throw e
                }
            })
        } catch (e: Throwable) {
            if (e === downstream || e is CancellationException) throw e
            return e
        }
        return null
    }
}
