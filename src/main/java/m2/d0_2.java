// Shared holder: settings queue w, or codec set w with its LoudnessCodecController y.
package m2;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;

public class d0_2 {
    public Object w;
    public Object y;

    // Removes the codec from the set and, if it was there, from the controller.
    public void K(MediaCodec codec) {
        if (((java.util.Set) w).remove(codec) && y != null) {
            ((LoudnessCodecController) y).removeMediaCodec(codec);
        }
    }
}
