// Camera threads: one handler, also used (lazily) as an Executor.
package x;

import android.os.Handler;
import java.util.concurrent.Executor;

public class m_2 {
    final Handler b;
    public final kotlin.Lazy h;

    public m_2(Handler handler) {
        b = handler;
        h = kotlin.LazyKt.lazy(() -> (Executor) handler::post);
    }

    public Handler a() {
        return b;
    }
}
