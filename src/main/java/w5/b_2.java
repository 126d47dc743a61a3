// Provider of a value.
package w5;

public interface b_2 {
    Object get();
}
