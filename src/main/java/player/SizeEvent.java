// Listener event: video size changed.
package player;

public class SizeEvent {
    public final media.FrameSize size;

    public SizeEvent(media.FrameSize size) {
        this.size = size;
    }
}
