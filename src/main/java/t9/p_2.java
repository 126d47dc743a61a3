// Method codec: method calls and their success or error envelopes.
package t9;

import app.bridge.ChannelHandler;
import java.nio.ByteBuffer;

public interface p_2 {
    /** Decodes a method call: primary = method name, secondary = arguments. */
    ChannelHandler e(ByteBuffer call);

    /** Encodes a method call. */
    ByteBuffer d(String method, Object arguments);

    /** Success envelope. */
    ByteBuffer f(Object result);

    /** Error envelope. */
    ByteBuffer g(String code, String message, Object details);

    /** Error envelope carrying a stack trace. */
    ByteBuffer c(String message, String stackTrace);

    /** Decodes an envelope: the result, or an IllegalStateException "code: message" for an error. */
    Object h(ByteBuffer envelope);
}
