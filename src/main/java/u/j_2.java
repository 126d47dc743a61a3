// First part of the kind 25 pair.
package u;

public final class j_2 {
}
