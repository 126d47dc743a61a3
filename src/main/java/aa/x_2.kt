// Flow of the values in a.
package aa

class x_2 : ib.g_2 {
    @JvmField
    var a: Iterable<*>? = null

    override suspend fun e(collector: ib.h_2) {
        a?.forEach { collector.a(it) }
    }
}
