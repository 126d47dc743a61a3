// Session timing from the SDP range attribute, in ms (b unset: live).
package w2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class a0_2 {
    /**
     * The default timing: start 0 and end unset.
     */
    public static final a0_2 c = new a0_2(0, -9223372036854775807L);
    /**
     * Matches forms like "npt=0-12.5" or "npt=now-". Group 1 is the start in seconds or "now", and
     * group 2 is the optional end.
     */
    static final Pattern RANGE = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");
    public final long a;
    public final long b;

    a0_2(long start, long end) {
        this.a = start;
        this.b = end;
    }

    /**
     * "npt=0-12.5" gives a=0 and b=12500. A pattern mismatch, an unparsable number such as
     * "1.2.3", or an end before the start is rethrown as d2.h0_2.
     */
    public static a0_2 a(String s) throws d2.h0_2 {
        Matcher m = RANGE.matcher(s);
        try {
            if (!m.matches()) {
                throw new IllegalArgumentException(s);
            }
            long start = m.group(1).equals("now") ? 0 : toMillis(m.group(1));
            long end = m.group(2) == null ? -9223372036854775807L : toMillis(m.group(2));
            if (m.group(2) != null && end < start) {
                throw new IllegalArgumentException(s);
            }
            return new a0_2(start, end);
        } catch (IllegalArgumentException e) {
            throw new d2.h0_2("Malformed range: " + s, e);
        }
    }

    /**
     * Converts seconds to ms, truncated toward zero, so 12.5 gives 12500.
     */
    static long toMillis(String s) {
        return (long) (Double.parseDouble(s) * 1000);
    }
}
