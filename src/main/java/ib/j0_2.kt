// Flow helpers: c runs a completion action, f collects an upstream and returns its own failure.
package ib

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object j0_2 {
    suspend fun c(collector: FlowCollector<Any?>, action: r1.m_2, cause: Throwable?) {
        action.e(collector, cause)
    }

    /** Failures of the downstream collector and cancellation are rethrown, not returned. */
    suspend fun f(upstream: Flow<*>, collector: FlowCollector<Any?>): Throwable? {
        var downstream: Throwable? = null
        try {
            upstream.collect { value ->
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    downstream = e
                    throw e
                }
            }
        } catch (e: Throwable) {
            if (e === downstream || e is CancellationException) throw e
            return e
        }
        return null
    }
}
