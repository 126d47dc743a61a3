// Holder of the application context.
package a8;

public final class a_2 {
    public Object w;
}
