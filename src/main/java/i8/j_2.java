// Result callback: m gets a failure, a the completion (result may be null).
package i8;

public interface j_2 {
    void m(Exception e);

    void a(Object result);
}
