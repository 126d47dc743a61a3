// Channel on a messenger: a method channel (b registers the method handler) or an event channel (c registers
// the stream handler).
package t9;

import app.bridge.ChannelHandler;

public final class i_2 {
    public final messaging.Messenger a;
    public final String b;
    public final p_2 c;

    public i_2(messaging.Messenger messenger, String name, p_2 codec) {
        this.a = messenger;
        this.b = name;
        this.c = codec;
    }

    /** Event channel with the standard method codec. */
    public i_2(messaging.Messenger messenger, String name, int unused) {
        // The int is ignored; it only selects this overload over the one that takes a codec.
        this.a = messenger;
        this.b = name;
        this.c = v_2.b;
    }

    public void b(n_2 handler) {
        // Null clears the channel's handler; otherwise the wrapper keeps this channel as its
        // secondary value, which is where s9.p_2 reads its reply codec from.
        a.setMessageHandler(b, handler == null ? null : new ChannelHandler(0, this, handler));
    }

    public void c(h_2 streamHandler) {
        a.setMessageHandler(b, streamHandler == null ? null : (message, reply) -> {
            // Only the method name is used; arguments to listen or cancel are ignored.
            String method = (String) c.e(message).primary;
            if (method.equals("listen")) {
                // Each listen creates a new sink, whose events go out on the same channel as
                // success or error envelopes with no reply expected.
                streamHandler.f(new messaging.StreamSink() {
                    @Override
                    public void success(Object event) {
                        a.send(b, c.f(event), null);
                    }

                    @Override
                    public void error(String code, String msg, Object details) {
                        a.send(b, c.g(code, msg, details), null);
                    }
                });
            } else if (method.equals("cancel")) {
                streamHandler.onCancel();
            } else {
                // An unknown method gets an empty reply rather than a success envelope.
                reply.a(null);
                return;
            }
            // Listen and cancel are both acknowledged with a null success envelope, once the
            // stream handler returns.
            reply.a(c.f(null));
        });
    }
}
