// Primitive constructor: key class a, primitive class b and the constructing function c.
package app.plugin;

import java.util.Objects;

public final class PrimitiveConstructor {
    public Class a;
    public Class b;
    public Object c;

    @Override
    public boolean equals(Object o) {
        return o instanceof PrimitiveConstructor && Objects.equals(a, ((PrimitiveConstructor) o).a) && Objects.equals(b, ((PrimitiveConstructor) o).b) && Objects.equals(c, ((PrimitiveConstructor) o).c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
