// System UI overlay, by its Flutter wire name.
package s9;

public enum j_2 {
    TOP_OVERLAYS("SystemUiOverlay.top"),
    BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

    public final String b;

    j_2(String b) {
        this.b = b;
    }

    /**
     * Same lookup as for brightness: "SystemUiOverlay.top" gives TOP_OVERLAYS; any other string,
     * null included, throws NoSuchFieldException naming the value.
     */
    public static j_2 a(String name) throws NoSuchFieldException {
        for (j_2 v : values()) {
            if (v.b.equals(name)) {
                return v;
            }
        }
        throw new NoSuchFieldException("No such SystemUiOverlay: " + name);
    }
}
