// Ensure-active check: g throws CancellationException when the context's job is no longer active.
package fb

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive

object b0_2 {
    @JvmStatic
    fun g(context: CoroutineContext) {
        context.ensureActive()
    }
}
