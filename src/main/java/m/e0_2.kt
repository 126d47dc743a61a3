// Failure handler of a catching flow.
package m

fun interface e0_2 {
    suspend fun e(collector: ib.h_2, cause: Throwable)
}
