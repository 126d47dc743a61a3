// Scanner start failure: the camera could not be opened.
package scanner;

public class CameraException extends Exception {
}
