// Shared instance used by the kind 17 helper.
package ja;

public final class s_2 {
    public static final s_2 g = new s_2();
}
