// Marker of a format change.
package player;

public class FormatMarker {
}
