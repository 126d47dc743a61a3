// Completes the future a caller waits on.
package futures;

public interface Resolver {
    void resolve(Object value);
}
