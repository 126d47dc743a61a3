// Media source; x() publishes the timeline a: {duration, seekable, live, placeholder}.
package w2;

public class t_2 {
    public long Y;
    public boolean Z;
    public boolean p0;
    public boolean q0;
    public Object[] a;

    public void x() {
        a = new Object[] {Y, Z, p0, q0};
    }
}
