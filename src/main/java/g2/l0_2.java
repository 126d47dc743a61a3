// Context whose e holds the source factory.
package g2;

public final class l0_2 {
    public Object e;
}
