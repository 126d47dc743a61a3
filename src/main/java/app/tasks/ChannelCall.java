// Basic message channel: name x and codec y on messenger w.
package app.tasks;

import app.bridge.ChannelHandler;

public final class ChannelCall {
    public final messaging.Messenger w;
    public final String x;
    public final messaging.Codec y;

    public ChannelCall(messaging.Messenger messenger, String name, messaging.Codec codec, Object taskQueue, int kind, boolean unused) {
        this.w = messenger;
        this.x = name;
        this.y = codec;
    }

    /** Registers the handler for incoming messages (null unregisters). */
    public void a(t9.b_2 handler) {
        w.setMessageHandler(x, handler == null ? null : new ChannelHandler(13, this, handler));
    }

    /** Sends a message; the decoded answer reaches reply.e. */
    public void send(Object message, t9.d_2 reply) {
        w.send(x, y.a(message), reply == null ? null : answer -> reply.e(y.b(answer)));
    }
}
