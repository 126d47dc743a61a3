// Limit of a limited collection: at most a values pass.
package ib;

public class q0_2 {
    public int a;
}
