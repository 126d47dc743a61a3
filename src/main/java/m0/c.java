// Future callback: result a, failure w.
package m0;

public interface c {
    void a(Object result);

    void w(Throwable t);
}
