// Webview API registrar: its bridge.
package webview;

public class Registrar {
    public bridge.ApiBridge api;
}
