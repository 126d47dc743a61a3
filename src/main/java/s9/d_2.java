// Icon brightness, by its Flutter wire name.
package s9;

public enum d_2 {
    LIGHT("Brightness.light"),
    DARK("Brightness.dark");

    public final String b;

    d_2(String b) {
        this.b = b;
    }

    /**
     * Exact, case-sensitive match on the wire name: "Brightness.dark" gives DARK, while "dark" or
     * null matches nothing and throws NoSuchFieldException.
     */
    public static d_2 a(String name) throws NoSuchFieldException {
        for (d_2 v : values()) {
            if (v.b.equals(name)) {
                return v;
            }
        }
        throw new NoSuchFieldException("No such Brightness: " + name);
    }
}
