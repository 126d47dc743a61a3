// Message codec: a encodes a message, b decodes one (null stays null).
package messaging;

import java.nio.ByteBuffer;

public interface Codec {
    ByteBuffer a(Object message);

    Object b(ByteBuffer message);
}
