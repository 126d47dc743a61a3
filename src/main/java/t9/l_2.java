// JSON codec as method codec and message codec; arguments arrive as JSONObject / JSONArray / primitives.
package t9;

import app.bridge.ChannelHandler;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class l_2 implements p_2, messaging.Codec {
    /**
     * The codec holds no state, so this one shared instance can serve any number of channels.
     */
    public static final l_2 a = new l_2();

    private static Object unwrap(Object value) {
        // Only values passed here lose JSONObject.NULL; nulls nested inside objects or arrays stay
        // as they are.
        return value == JSONObject.NULL ? null : value;
    }

    @Override
    public ByteBuffer a(Object message) {
        // Null encodes to no buffer at all, and b maps no buffer back to null.
        if (message == null) {
            return null;
        }
        Object wrapped = JSONObject.wrap(message);
        // A string is quoted so it decodes back as a string: hi is written as "hi", not as a bare
        // word.
        String json = wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped);
        return ByteBuffer.wrap(json.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Object b(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // Reading the remaining bytes moves the buffer's position to its limit.
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            JSONTokener tokener = new JSONTokener(new String(bytes, StandardCharsets.UTF_8));
            Object value = tokener.nextValue();
            // Anything left after the first value makes the whole message invalid.
            if (tokener.more()) {
                throw new IllegalArgumentException("Invalid JSON");
            }
            return unwrap(value);
        } catch (JSONException e) {
            // Parse errors become IllegalArgumentException, the same type used for leftover
            // content.
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public ChannelHandler e(ByteBuffer call) {
        Object json = b(call);
        // A call must be an object with a string method, e.g. {"method":"m","args":[1]}; a missing
        // args gives null arguments.
        if (json instanceof JSONObject && ((JSONObject) json).opt("method") instanceof String) {
            JSONObject map = (JSONObject) json;
            return new ChannelHandler(0, unwrap(map.opt("args")), map.opt("method"));
        }
        throw new IllegalArgumentException("Invalid method call: " + json);
    }

    @Override
    public ByteBuffer d(String method, Object arguments) {
        try {
            return a(new JSONObject().put("method", method).put("args", JSONObject.wrap(arguments)));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public ByteBuffer f(Object result) {
        // Success is a one-element array, e.g. result 5 gives [5]; h recognises it by that length.
        return a(new JSONArray().put(JSONObject.wrap(result)));
    }

    @Override
    public ByteBuffer g(String code, String message, Object details) {
        // An error is the three-element array [code, message, details], with a null message or
        // details written as JSON null.
        return a(new JSONArray().put(code).put(JSONObject.wrap(message)).put(JSONObject.wrap(details)));
    }

    @Override
    public ByteBuffer c(String message, String stackTrace) {
        // Four elements: code "error", the message, null details and the stack trace.
        return a(new JSONArray().put("error").put(JSONObject.wrap(message)).put(JSONObject.NULL)
                .put(JSONObject.wrap(stackTrace)));
    }

    @Override
    public Object h(ByteBuffer envelope) {
        Object json = b(envelope);
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            // Exactly one element marks success; that value is unwrapped, so [null] gives null.
            if (array.length() == 1) {
                return unwrap(array.opt(0));
            }
            // Three or more elements with a string first form an error, thrown as "code: message";
            // details are never read.
            if (array.length() >= 3 && array.opt(0) instanceof String) {
                throw new IllegalStateException(array.opt(0) + ": " + unwrap(array.opt(1)));
            }
        }
        // Anything else, including an empty array, a two-element array or a non-array, is
        // rejected.
        throw new IllegalArgumentException("Invalid envelope: " + json);
    }
}
