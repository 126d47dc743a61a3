// Reply callback of a basic message: receives the decoded answer.
package t9;

public interface d_2 {
    void e(Object reply);
}
