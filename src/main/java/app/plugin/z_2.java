// Primitive constructor: key class a, primitive class b and the constructing function c.
package app.plugin;

import java.util.Objects;

public final class z_2 {
    public Class a;
    public Class b;
    public Object c;

    @Override
    public boolean equals(Object o) {
        return o instanceof z_2 && Objects.equals(a, ((z_2) o).a) && Objects.equals(b, ((z_2) o).b) && Objects.equals(c, ((z_2) o).c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
