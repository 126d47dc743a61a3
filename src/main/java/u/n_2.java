// Second part of the kind 25 pair.
package u;

public final class n_2 {
}
