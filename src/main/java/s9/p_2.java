// Result of a method call (tag 1): answers through the dispatcher's channel codec onto the binary reply.
package s9;

import app.bridge.ChannelHandler;

public final class p_2 implements channels.Reply {
    public final int tag;
    public final Object dispatcher;
    public final k9.f reply;

    public p_2(int tag, Object dispatcher, k9.f reply) {
        this.tag = tag;
        this.dispatcher = dispatcher;
        this.reply = reply;
    }

    private t9.p_2 codec() {
        return ((t9.i_2) ((ChannelHandler) dispatcher).secondary).c;
    }

    /** Not implemented: an empty reply. */
    public void a() {
        reply.a(null);
    }

    public void b(String code, String message, Object details) {
        reply.a(codec().g(code, message, details));
    }

    public void c(Object result) {
        reply.a(codec().f(result));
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
