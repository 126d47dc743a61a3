// Event metadata entry: name and value.
package a6;

public class f {
    public final String a;
    public final String b;

    public f(String name, String value) {
        a = name;
        b = value;
    }
}
