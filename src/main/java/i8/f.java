// Pending-cipher state: key b, storage cipher d once authenticated, cipher factory e.
package i8;

public class f {
    public Object b;
    public e d;
    public e e = new e();
}
