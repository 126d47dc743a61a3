// Collector for an action after a failure: any emission throws the failure.
package ib

class w0_2(private val e: Throwable) : h_2 {
    override suspend fun a(value: Any?) {
        throw e
    }
}
