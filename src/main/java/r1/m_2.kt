// Completion action: runs with the collector and the failure, or null.
package r1

fun interface m_2 {
    suspend fun e(collector: ib.h_2, cause: Throwable?)
}
