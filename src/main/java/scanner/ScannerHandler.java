// Scanner handler: the method-call result waiting for an analyze answer.
package scanner;

public class ScannerHandler {
    public channels.Reply pendingResult;
}
