// Checked collector: forwards to downstream only in the collecting context and until k releases it.
package jb

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

class r_2(private val d: FlowCollector<Any?>, private val c: CoroutineContext) : FlowCollector<Any?> {
    private var done = false

    override suspend fun emit(value: Any?) {
        check(!done) { "Emission after the collection ended" }
        check(coroutineContext == c) { "Emission from another context" }
        d.emit(value)
    }

    fun k() {
        done = true
    }
}
