// Handler of decoded method calls.
package t9;

public interface n_2 {
    void y(app.bridge.ChannelHandler call, s9.p_2 result);
}
