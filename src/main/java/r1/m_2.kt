// Completion action: runs with the collector and the failure, or null.
package r1

import kotlinx.coroutines.flow.FlowCollector

fun interface m_2 {
    suspend fun e(collector: FlowCollector<Any?>, cause: Throwable?)
}
