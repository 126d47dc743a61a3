// Pigeon reply (kind 17): [] or [result] is success, [code, message, details] an error, no list a channel error.
package replies;

import java.util.List;
import webview.ChannelError;
import webview.ReplyHandler;

public class ReplyAdapter implements t9.d_2 {
    public final ReplyHandler handler;

    public ReplyAdapter(int kind, ReplyHandler handler) {
        this.handler = handler;
    }

    @Override
    public void e(Object reply) {
        if (!(reply instanceof List)) {
            handler.onReply(null, new ChannelError("channel-error", "Unable to establish connection on channel.", ""));
            return;
        }
        List<?> l = (List<?>) reply;
        if (l.size() > 1) {
            handler.onReply(null, new ChannelError((String) l.get(0), (String) l.get(1), l.get(2)));
        } else {
            handler.onReply(l.isEmpty() ? null : l.get(0), null);
        }
    }
}
