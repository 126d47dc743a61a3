// Caller's transform of a state value.
package webview;

public interface Transform {
    Object apply(Object value);
}
