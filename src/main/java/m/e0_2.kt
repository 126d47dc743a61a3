// Failure handler of a catching flow.
package m

import kotlinx.coroutines.flow.FlowCollector

fun interface e0_2 {
    suspend fun e(collector: FlowCollector<Any?>, cause: Throwable)
}
