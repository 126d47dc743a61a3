// Tagged method handler (tag 2: text input) that hands calls to the endpoint's handler; also a provider of its
// owner (tag 16 is the kind-24 callback holding its ChannelHandler).
package s9;

import app.bridge.ChannelHandler;

public final class u_2 implements t9.n_2, w5.b_2 {
    public final int a;
    public final Object b;

    public u_2(int tag, Object owner) {
        this.a = tag;
        this.b = owner;
    }

    @Override
    public void y(ChannelHandler call, p_2 result) {
        t9.n_2 handler = (t9.n_2) ((ChannelHandler) b).secondary;
        if (handler == null) {
            result.a();
        } else {
            handler.y(call, result);
        }
    }

    @Override
    public Object get() {
        return b;
    }
}
