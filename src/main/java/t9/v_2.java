// Standard binary codec (Flutter's standard message format) as method codec and message codec.
package t9;

import app.bridge.ChannelHandler;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each value is written as a type byte followed by a little-endian payload; i, j and k are
 * protected and can be overridden, and j reaches k through dynamic dispatch.
 */
public class v_2 implements p_2, messaging.Codec {
    public static final v_2 b = new v_2();

    @Override
    public ByteBuffer a(Object message) {
        // Null gives no buffer, not an encoded null (type 0).
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        i(out, message);
        return ByteBuffer.wrap(out.toByteArray());
    }

    @Override
    public Object b(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // order() also changes the caller's buffer, and reading starts at its current position.
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object value = j(message);
        // A message must hold exactly one value; leftover bytes count as corruption.
        if (message.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return value;
    }

    @Override
    public ChannelHandler e(ByteBuffer call) {
        call.order(ByteOrder.LITTLE_ENDIAN);
        // A call is two values back to back with no flag byte: the method name, then the
        // arguments.
        Object method = j(call);
        Object arguments = j(call);
        // A non-string method or bytes after the arguments are rejected; a truncated call already
        // fails inside j.
        if (!(method instanceof String) || call.hasRemaining()) {
            throw new IllegalArgumentException("Method call corrupted");
        }
        return new ChannelHandler(0, arguments, method);
    }

    @Override
    public ByteBuffer d(String method, Object arguments) {
        // Flag -1 writes no flag byte, which gives the call layout that e reads.
        return envelope(-1, method, arguments);
    }

    @Override
    public ByteBuffer f(Object result) {
        // Success is flag byte 0 followed by the result, e.g. result 1 gives 00 03 01 00 00 00.
        return envelope(0, result);
    }

    @Override
    public ByteBuffer g(String code, String message, Object details) {
        // An error is flag 1 followed by the code, the message and the details.
        return envelope(1, code, message, details);
    }

    @Override
    public ByteBuffer c(String message, String stackTrace) {
        // Uses the same flag as g, with null details and the stack trace as a fourth value.
        return envelope(1, "error", message, null, stackTrace);
    }

    @Override
    public Object h(ByteBuffer envelope) {
        envelope.order(ByteOrder.LITTLE_ENDIAN);
        int flag = envelope.get();
        // The first value is read before the flag is checked, so a missing value fails in j
        // whatever the flag is.
        Object first = j(envelope);
        // Success also requires the result to end the buffer; trailing bytes make the envelope
        // corrupted.
        if (flag == 0 && !envelope.hasRemaining()) {
            return first;
        }
        if (flag == 1) {
            // Only the code and message are read; the details and any stack trace are left unread.
            throw new IllegalStateException(first + ": " + j(envelope));
        }
        throw new IllegalArgumentException("Envelope corrupted");
    }

    private ByteBuffer envelope(int flag, Object... values) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (flag >= 0) {
            out.write(flag);
        }
        for (Object value : values) {
            i(out, value);
        }
        return ByteBuffer.wrap(out.toByteArray());
    }

    private static void put(ByteArrayOutputStream out, long value, int bytes) {
        for (int n = 0; n < bytes; n++) {
            // Byte n carries bits 8n to 8n+7, and write keeps only the low 8 bits, e.g. 0x1234
            // over 2 bytes writes 34 12.
            out.write((int) (value >> (8 * n)));
        }
    }

    private static void size(ByteArrayOutputStream out, int value) {
        // A size below 254 takes one byte; 254 marks a 2-byte size and 255 a 4-byte one, e.g. 300
        // gives FE 2C 01.
        if (value < 254) {
            out.write(value);
        } else if (value <= 0xffff) {
            out.write(254);
            put(out, value, 2);
        } else {
            out.write(255);
            put(out, value, 4);
        }
    }

    /** Writes one value with its type byte. */
    protected void i(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(0);
        } else if (value instanceof Boolean) {
            // Booleans carry no payload: the type byte 1 or 2 is the value itself.
            out.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            out.write(3);
            // Short and Byte widen to a 4-byte int, so they decode as Integer.
            put(out, ((Number) value).intValue(), 4);
        } else if (value instanceof Long) {
            out.write(4);
            // A Long keeps type 4 even when it fits in an int, so it decodes as Long again.
            put(out, (Long) value, 8);
        } else if (value instanceof Float || value instanceof Double) {
            out.write(6);
            // Pads with zeros up to an 8-byte boundary of the whole output, flag and type bytes
            // included; after flag 0 and type 6, six zeros follow. The reader aligns on buffer
            // position, so the two agree when decoding starts at a multiple of 8.
            while (out.size() % 8 != 0) {
                out.write(0);
            }
            // A Float is widened to double and decodes as Double.
            put(out, Double.doubleToLongBits(((Number) value).doubleValue()), 8);
        } else if (value instanceof CharSequence) {
            // The size is the UTF-8 byte length, not the character count, e.g. "é" has size 2.
            byte[] bytes = value.toString().getBytes(StandardCharsets.UTF_8);
            out.write(7);
            size(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            out.write(8);
            size(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof List) {
            out.write(12);
            // Lists and maps are written recursively; a map writes each key and then its value,
            // and its size counts entries.
            size(out, ((List<?>) value).size());
            for (Object item : (List<?>) value) {
                i(out, item);
            }
        } else if (value instanceof Map) {
            out.write(13);
            size(out, ((Map<?, ?>) value).size());
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                i(out, entry.getKey());
                i(out, entry.getValue());
            }
        } else {
            // Any other type, such as a Set or an int[], is rejected.
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }

    /** Reads one value with its type byte. */
    protected Object j(ByteBuffer buf) {
        // Running out of bytes before a type byte is reported as corruption.
        if (!buf.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        // Masked to 0-255 so that type bytes above 127 reach k as positive numbers.
        return k(buf.get() & 0xff, buf);
    }

    private static int size(ByteBuffer buf) {
        int value = buf.get() & 0xff;
        // getChar reads the 2-byte size as unsigned, matching the writer, which uses the 4-byte
        // form only above 0xffff.
        return value < 254 ? value : value == 254 ? buf.getChar() : buf.getInt();
    }

    /** Reads the value of the given type byte. */
    protected Object k(int type, ByteBuffer buf) {
        switch (type) {
            case 0:
                return null;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return buf.getInt();
            case 4:
                return buf.getLong();
            case 6:
                // Rounds the position up to a multiple of 8 to skip the writer's padding, e.g. 10
                // becomes 16.
                buf.position((buf.position() + 7) / 8 * 8);
                return buf.getDouble();
            case 7:
            case 8: {
                byte[] bytes = new byte[size(buf)];
                buf.get(bytes);
                // Types 7 and 8 share the size-prefixed layout; only type 7 is decoded as UTF-8
                // text.
                return type == 7 ? new String(bytes, StandardCharsets.UTF_8) : bytes;
            }
            case 12: {
                int n = size(buf);
                List<Object> list = new ArrayList<>(n);
                for (int x = 0; x < n; x++) {
                    list.add(j(buf));
                }
                return list;
            }
            case 13: {
                int n = size(buf);
                // Arguments are evaluated left to right, so each key is read before its value; in
                // a HashMap a repeated key keeps its last value and entry order is lost.
                Map<Object, Object> map = new HashMap<>();
                for (int x = 0; x < n; x++) {
                    map.put(j(buf), j(buf));
                }
                return map;
            }
            default:
                // Any type not handled above, such as 5, is treated as corruption.
                throw new IllegalArgumentException("Message corrupted");
        }
    }
}
