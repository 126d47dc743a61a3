// Growth rule of the list builder's array.
package e7;

public class d0_2 {
    // Capacity that holds min elements: the old length while it suffices, else about 1.5x larger.
    public static int e(int old, int min) {
        if (min < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        if (min <= old) {
            return old;
        }
        int n = old + (old >> 1) + 1;
        if (n < min) {
            n = Integer.highestOneBit(min - 1) << 1;
        }
        return n < 0 ? Integer.MAX_VALUE : n;
    }
}
