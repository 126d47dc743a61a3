// Cancellable task.
package coroutines;

/**
 * Implementations receive the CancellationException that gives the cause of cancellation.
 */
public interface Task {
    void cancel(java.util.concurrent.CancellationException cause);
}
