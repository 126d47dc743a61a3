// Binary reply: receives the encoded answer, or null for none.
package k9;

import java.nio.ByteBuffer;

public interface f {
    void a(ByteBuffer reply);
}
