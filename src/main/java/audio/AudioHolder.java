// Static cache of the AudioManager that audio code reads.
package audio;

public final class AudioHolder {
    public static android.media.AudioManager audioManager;
}
