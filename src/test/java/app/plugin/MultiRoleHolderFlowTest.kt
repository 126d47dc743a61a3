/*
 * Exercises MultiRoleHolder as a Flow: each test builds it from an integer selector and one or two
 * sources, then collects it under runBlocking, checking emitted values, how thrown errors travel,
 * and whether a second collection gives the same result. held wraps fixed values and mapped wraps
 * values with a per-item transform. collect gathers every emission into a new list. fails collects
 * with a collector that throws boom and returns what escapes. got is an instance field, so each
 * test method starts with it empty.
 */
package app.plugin

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiRoleHolderFlowTest {
    val boom = IllegalStateException()
    val got = mutableListOf<Any?>()
    fun held(vararg v: Any) = n.c(0, null).apply { w = v.toList() }
    fun mapped(q: hb.q_2, vararg v: Any) = MultiRoleHolder(0, q, aa.x_2().apply { a = v.toList() })
    fun collect(f: Flow<*>) = mutableListOf<Any?>().also { out -> runBlocking { f.collect { out.add(it) } } }
    /**
     * Every emission makes the collector throw boom, and assertThrows returns whatever leaves the
     * flow, so callers can use assertSame to check that boom itself comes out rather than another
     * exception.
     */
    fun fails(f: Flow<*>) = assertThrows(Throwable::class.java) { runBlocking { f.collect { throw boom } } }

    @Test
    fun onCompletion() {
        assertEquals(listOf(1, null), collect(MultiRoleHolder(24, r1.m_2 { c, t -> c.emit(t) }, held(1))))
        // The completion action records the cause it receives and then emits again. got must then
        // hold exactly boom, and boom must be the exception that leaves the flow.
        assertSame(boom, fails(MultiRoleHolder(24, r1.m_2 { c, t -> got.add(t); c.emit(0) }, held(1))))
        assertEquals(listOf(boom), got)
    }

    @Test
    fun onStart() = assertEquals(listOf(0, 1), collect(MultiRoleHolder(25, held(1), r1.l_2 { it.emit(0) })))

    @Test
    fun catchFailure() {
        // The source emits 1 and fails with "up" on 2. The handler records that error and emits -1
        // in its place, so the first collection yields [1, -1].
        val h = MultiRoleHolder(26, m.e0_2 { c, t -> got.add(t); c.emit(-1) }, mapped({ if (it == 2) error("up") else it }, 1, 2))
        assertEquals(listOf(1, -1), collect(h))
        // Here the downstream collector throws on the first value. got still holding one entry
        // shows the handler is not called for that failure.
        assertSame(boom, fails(h))
        assertEquals(1, got.size)
    }

    @Test
    fun dropWhile() {
        val h = MultiRoleHolder(held(1, 5, 2), oa.g_2 { (it as Int) < 3 })
        // Values below 3 are dropped only until the first value that passes, so the 2 after 5 is
        // kept. Collecting twice gives the same three-element result, so the dropping state starts
        // over on every collection.
        assertEquals(listOf(5, 2, 5, 2), collect(h) + collect(h))
    }

    @Test
    fun limited() {
        val h = MultiRoleHolder(28, ib.q0_2().apply { a = 2 }, mapped({ it }, 1, 2, 3))
        assertEquals(listOf(1, 2), collect(h))
        var result: Result<Unit>? = null
        // The continuation's context is a Job that is already cancelled, so this collection must
        // end with a CancellationException rather than completing.
        suspend { h.collect { } }.startCoroutine(Continuation(Job().apply { cancel() }) { result = it })
        assertTrue(result!!.exceptionOrNull() is CancellationException)
    }

    @Test
    fun mapping() = assertEquals(listOf(10), collect(mapped({ it as Int * 10 }, 1)))
}
