// Applies an output state to each of a player's outputs.
package io.flutter.plugin.editing;

import player.OutputState;
import player.PlayerCore;

public final class h_2 {
    public static void I(java.util.List<PlayerCore.Output> outputs, OutputState state) {
        for (PlayerCore.Output o : outputs) {
            o.apply(state);
        }
    }
}
