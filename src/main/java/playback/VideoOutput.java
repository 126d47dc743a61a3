// Video output whose size listener receives frame sizes.
package playback;

public class VideoOutput {
    public SizeListener sizeListener;

    public interface SizeListener {
        void onSizeChanged(media.FrameSize size);
    }
}
