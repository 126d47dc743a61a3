// Player listener adapter: the player it serves.
package player;

public class ListenerAdapter {
    public PlayerCore player;
}
