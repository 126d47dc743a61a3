// JavaScript channel object: the registrar it reports through.
package webview;

public class JavaScriptChannelProxy {
    public Registrar registrar;
}
