// Start action: runs with the collector before the upstream.
package r1

import kotlinx.coroutines.flow.FlowCollector

fun interface l_2 {
    suspend fun f(collector: FlowCollector<Any?>)
}
