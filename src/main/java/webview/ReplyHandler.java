// Final reply callback (kind 0): logs an error answer, ignores success.
package webview;

public class ReplyHandler {
    public ReplyHandler(int kind) {
    }

    public void onReply(Object result, ChannelError error) {
        if (error != null) {
            android.util.Log.e("JavaScriptChannel", error.code + ": " + error.getMessage(), error);
        }
    }
}
