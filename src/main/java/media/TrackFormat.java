// Track format.
package media;

public class TrackFormat {
}
