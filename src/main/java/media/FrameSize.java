// Video frame size.
package media;

public class FrameSize {
}
