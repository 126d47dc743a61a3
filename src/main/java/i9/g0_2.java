// Tracked motion event: its timestamp a.
package i9;

public class g0_2 {
    public long a;
}
