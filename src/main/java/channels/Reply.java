// Result of a method call: answered once with success or error.
package channels;

public interface Reply {
    void success(Object result);

    void error(String code, String message, Object details);
}
