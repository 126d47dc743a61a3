// Failure a message handler may report.
package app.tasks;

public class s0_2 extends Exception {
}
