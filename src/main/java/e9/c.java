// Failure a message handler may report.
package e9;

public class c extends Exception {
}
