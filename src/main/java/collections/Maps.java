// Ordered map built from key-value pairs.
package collections;

import core.KeyValue;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds an insertion-ordered map from key-value pairs, with unchecked casts to the caller's
 * types.
 */
public final class Maps {
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> of(KeyValue... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (KeyValue p : pairs) {
            // A repeated key keeps its first position but takes the later value.
            map.put((K) p.key, (V) p.value);
        }
        return map;
    }
}
