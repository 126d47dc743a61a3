// Failure a message handler may report.
package e9;

public class a_2 extends Exception {
}
