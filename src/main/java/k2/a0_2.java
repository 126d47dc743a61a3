// Key-event reply: decodes the framework's "handled" answer and hands it on.
package k2;

import org.json.JSONObject;

public class a0_2 implements t9.d_2 {
    final fa.e0_2 b;

    public a0_2(int kind, fa.e0_2 target) {
        b = target;
    }

    @Override
    public void e(Object reply) {
        b.a(reply instanceof JSONObject && ((JSONObject) reply).optBoolean("handled"));
    }
}
