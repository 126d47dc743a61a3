// Collector dropping values while the predicate holds; once it fails, flag a is set and every value passes.
package aa

class q_2(private val flag: wa.m_2, private val d: ib.h_2, private val p: va.p_2) : ib.h_2 {
    override suspend fun a(value: Any?) {
        if (!flag.a && p.a(value)) return
        flag.a = true
        d.a(value)
    }
}
