// Collector dropping values while the predicate holds; once it fails, flag a is set and every value passes.
package aa

import kotlinx.coroutines.flow.FlowCollector

class q_2(private val flag: wa.m_2, private val d: FlowCollector<Any?>, private val p: va.p_2) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (!flag.a && p.a(value)) return
        flag.a = true
        d.emit(value)
    }
}
