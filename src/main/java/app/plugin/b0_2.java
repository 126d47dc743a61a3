// Registry key: the pair of key class and primitive class.
package app.plugin;

import java.util.Objects;

public final class b0_2 {
    public final Class a;
    public final Class b;

    public b0_2(Class a, Class b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b0_2 && Objects.equals(a, ((b0_2) o).a) && Objects.equals(b, ((b0_2) o).b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
