// Caller's hook woken once the AudioManager is stored.
package common;

public interface AudioInit {
    void complete();
}
