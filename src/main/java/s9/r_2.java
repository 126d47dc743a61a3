// Sent settings configuration with its generation number a.
package s9;

public final class r_2 {
    public int a;
}
