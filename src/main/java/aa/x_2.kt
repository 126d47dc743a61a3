// Flow of the values in a.
package aa

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class x_2 : Flow<Any?> {
    @JvmField
    var a: Iterable<*>? = null

    override suspend fun collect(collector: FlowCollector<Any?>) {
        a?.forEach { collector.emit(it) }
    }
}
