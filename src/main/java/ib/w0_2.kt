// Collector for an action after a failure: any emission throws the failure.
package ib

import kotlinx.coroutines.flow.FlowCollector

class w0_2(private val e: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw e
    }
}
