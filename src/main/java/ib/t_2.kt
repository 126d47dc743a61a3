// Collector forwarding downstream: limited by a q0_2 (aborts with jb.a_2 once reached) or mapped by a hb.q_2.
package ib

class t_2 : h_2 {
    private val d: h_2
    private val q: Any
    private var n = 0

    constructor(kind: Int, q: q0_2, downstream: h_2) {
        d = downstream
        this.q = q
    }

    constructor(downstream: h_2, q: hb.q_2) {
        d = downstream
        this.q = q
    }

    override suspend fun a(value: Any?) {
        val q = q
        if (q is hb.q_2) {
            d.a(q.a(value))
            return
        }
        val limit = (q as q0_2).a
        if (++n <= limit) d.a(value)
        if (n >= limit) throw jb.a_2(this)
    }
}
