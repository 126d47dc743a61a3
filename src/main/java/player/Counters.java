// Decoder counters.
package player;

public class Counters {
}
