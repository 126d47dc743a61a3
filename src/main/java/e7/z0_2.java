// Immutable list over the first y slots of an array.
package e7;

public class z0_2 extends java.util.AbstractList<Object> implements java.util.RandomAccess {
    final Object[] x;
    public final int y;

    z0_2(Object[] x, int y) {
        this.x = x;
        this.y = y;
    }

    public Object get(int i) {
        return x[java.util.Objects.checkIndex(i, y)];
    }

    public int size() {
        return y;
    }
}
