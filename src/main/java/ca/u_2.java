// Queued video success event: its fields as a map, so the channel codecs write it.
package ca;

import java.util.HashMap;

public class u_2 extends HashMap<String, Object> {
}
