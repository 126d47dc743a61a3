// Result of a method call (tag 1): answers through the dispatcher's channel codec onto the binary reply.
package s9;

import app.bridge.ChannelHandler;

public final class p_2 implements channels.Reply {
    public final int a0;
    public final Object b0;
    public final k9.f c0;

    public p_2(int tag, Object dispatcher, k9.f reply) {
        this.a0 = tag;
        this.b0 = dispatcher;
        this.c0 = reply;
    }

    private t9.p_2 codec() {
        return ((t9.i_2) ((ChannelHandler) b0).secondary).c;
    }

    /** Not implemented: an empty reply. */
    public void a() {
        c0.a(null);
    }

    public void b(String code, String message, Object details) {
        c0.a(codec().g(code, message, details));
    }

    public void c(Object result) {
        c0.a(codec().f(result));
    }

    @Override
    public void success(Object result) {
        c(result);
    }

    @Override
    public void error(String code, String message, Object details) {
        b(code, message, details);
    }
}
