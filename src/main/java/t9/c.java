// Handler of incoming binary messages on one channel.
package t9;

import java.nio.ByteBuffer;

public interface c {
    void k(ByteBuffer message, k9.f reply) throws Exception;
}
