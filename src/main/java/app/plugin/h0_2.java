// Marker role of the multi-role holder; its methods are not in this library.
package app.plugin;

public interface h0_2 {
}
