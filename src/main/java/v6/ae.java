// Names of surface targets.
package v6;

import java.util.StringJoiner;

/**
 * Joins the set bits' names with "|": t = 5 (1|4) gives "PREVIEW|IMAGE_CAPTURE". Other bits are
 * ignored, and 0 gives "".
 */
public class ae {
    public static String a(int t) {
        StringJoiner j = new StringJoiner("|");
        if ((t & 1) != 0) {
            j.add("PREVIEW");
        }
        if ((t & 2) != 0) {
            j.add("VIDEO_CAPTURE");
        }
        if ((t & 4) != 0) {
            j.add("IMAGE_CAPTURE");
        }
        return j.toString();
    }
}
