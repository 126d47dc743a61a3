// Scanner start failure: already started.
package scanner;

public class AlreadyStartedException extends Exception {
}
