// Detector kept by the kind 23 helper.
package g;

public final class c {
}
