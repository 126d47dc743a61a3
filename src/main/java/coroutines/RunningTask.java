// Task that is running.
package coroutines;

public interface RunningTask extends Task {
}
