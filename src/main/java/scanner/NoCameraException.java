// Scanner start failure: no camera available.
package scanner;

public class NoCameraException extends Exception {
}
