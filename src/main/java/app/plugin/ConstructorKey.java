// Registry key: the pair of key class and primitive class.
package app.plugin;

import java.util.Objects;

/**
 * Value key pairing two classes so that equal pairs find the same registry entry.
 */
public final class ConstructorKey {
    public final Class a;
    public final Class b;

    public ConstructorKey(Class a, Class b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object o) {
        // Only another ConstructorKey with both classes matching is equal, and Objects.equals
        // allows either class to be null.
        return o instanceof ConstructorKey && Objects.equals(a, ((ConstructorKey) o).a) && Objects.equals(b, ((ConstructorKey) o).b);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal keys share a hash.
        return Objects.hash(a, b);
    }
}
