// Shared instance used by the kind 17 helper.
package ja;

public final class r_2 {
    public static final r_2 g = new r_2();
}
