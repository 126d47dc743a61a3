// Caller's sink of items.
package common;

public interface Sink {
    void accept(Object item);
}
