// Listener told when a task completes.
package a7;

public interface e_2 {
    void onComplete(j_2 task);
}
