// Relay of player events: the listener adapter it reports to.
package playback;

public class PlayerEventRelay {
    public player.ListenerAdapter owner;
}
