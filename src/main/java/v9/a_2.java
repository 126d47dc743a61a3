// Source kept by the kind 24 helper.
package v9;

public final class a_2 {
}
