// Output state applied to a player's outputs.
package player;

public class OutputState {
}
