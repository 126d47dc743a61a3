// Binary messenger of the host engine: sends messages on named channels and routes incoming ones to handlers.
package messaging;

import java.nio.ByteBuffer;

public interface Messenger {
    void send(String channel, ByteBuffer message, k9.f reply);

    void setMessageHandler(String channel, t9.c handler);
}
