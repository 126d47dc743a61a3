// Immutable list factory.
package e7;

public class j0_2 {
    // Immutable list of the first n elements of a.
    public static z0_2 j(Object[] a, int n) {
        return new z0_2(a, n);
    }
}
