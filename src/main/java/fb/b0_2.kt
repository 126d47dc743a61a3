// Ensure-active check: g throws when the context's job (kotlinx.coroutines.Job, found by its key) is not active.
package fb

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

object b0_2 {
    @JvmStatic
    fun g(context: CoroutineContext) {
        context.fold(Unit) { _, e ->
            val key = e.key.javaClass
            if (key.name == "kotlinx.coroutines.Job\$Key" && key.enclosingClass.getMethod("isActive").invoke(e) == false) {
                throw CancellationException("Job was cancelled")
            }
        }
    }
}
