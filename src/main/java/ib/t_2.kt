// Collector forwarding downstream: limited by a q0_2 (aborts with jb.a_2 once reached) or mapped by a hb.q_2.
package ib

import kotlinx.coroutines.flow.FlowCollector

class t_2 : FlowCollector<Any?> {
    private val d: FlowCollector<Any?>
    private val q: Any
    private var n = 0

    constructor(kind: Int, q: q0_2, downstream: FlowCollector<Any?>) {
        d = downstream
        this.q = q
    }

    constructor(downstream: FlowCollector<Any?>, q: hb.q_2) {
        d = downstream
        this.q = q
    }

    override suspend fun emit(value: Any?) {
        val q = q
        if (q is hb.q_2) {
            d.emit(q.a(value))
            return
        }
        val limit = (q as q0_2).a
        if (++n <= limit) d.emit(value)
        if (n >= limit) throw jb.a_2(this)
    }
}
