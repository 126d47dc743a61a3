package app;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** Test messenger: platform handlers by name; what the platform sends is recorded and may be answered. */
public class LoopbackMessenger implements messaging.Messenger {
    public final Map<String, t9.c> handlers = new HashMap<>();
    /** Sent messages as {channel, ByteBuffer}. */
    public final List<Object[]> sent = new ArrayList<>();
    /** Dart-side answers by channel name. */
    public final Map<String, Function<ByteBuffer, ByteBuffer>> dart = new HashMap<>();

    @Override
    public void send(String channel, ByteBuffer message, k9.f reply) {
        sent.add(new Object[] {channel, message});
        Function<ByteBuffer, ByteBuffer> answer = dart.get(channel);
        if (answer != null && reply != null) {
            reply.a(answer.apply(message));
        }
    }

    @Override
    public void setMessageHandler(String channel, t9.c handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Delivers a message to the platform handler of the channel and returns its reply. */
    public ByteBuffer call(String channel, ByteBuffer message) throws Exception {
        ByteBuffer[] answer = new ByteBuffer[1];
        handlers.get(channel).k(message, reply -> answer[0] = reply);
        return answer[0];
    }
}
