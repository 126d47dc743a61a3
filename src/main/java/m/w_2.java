// Map helpers.
package m;

import java.util.Map;

public final class w_2 {
    /**
     * Both ints are boxed to Integer and stored under their own keys.
     */
    public static void v(int base, Map map, String baseKey, int extent, String extentKey) {
        map.put(baseKey, base);
        map.put(extentKey, extent);
    }
}
