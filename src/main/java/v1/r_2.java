// Marker span over text that is deleted as a whole.
package v1;

public final class r_2 {
}
