// Platform log tag.
package common;

public final class Platform {
    public static String tag = "Platform";
}
