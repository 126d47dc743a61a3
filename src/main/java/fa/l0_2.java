// Loader of an optional extension extractor: class b, constructor parameter types c.
package fa;

import java.lang.reflect.Constructor;

public class l0_2 {
    public String b;
    public Class<?>[] c = {};

    public Constructor<?> a() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(b).asSubclass(i3.p_2.class).getConstructor(c);
    }
}
