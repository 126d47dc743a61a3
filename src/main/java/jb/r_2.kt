// Checked collector: forwards to downstream only in the collecting context and until k releases it.
package jb

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

class r_2(private val d: ib.h_2, private val c: CoroutineContext) : ib.h_2 {
    private var done = false

    override suspend fun a(value: Any?) {
        check(!done) { "Emission after the collection ended" }
        check(coroutineContext == c) { "Emission from another context" }
        d.a(value)
    }

    fun k() {
        done = true
    }
}
