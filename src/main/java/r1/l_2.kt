// Start action: runs with the collector before the upstream.
package r1

fun interface l_2 {
    suspend fun f(collector: ib.h_2)
}
