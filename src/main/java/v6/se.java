// Helper kept next to a detector.
package v6;

public final class se {
}
