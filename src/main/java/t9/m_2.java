// Message codec: a encodes a message, b decodes one (null stays null).
package t9;

import java.nio.ByteBuffer;

public interface m_2 {
    ByteBuffer a(Object message);

    Object b(ByteBuffer message);
}
