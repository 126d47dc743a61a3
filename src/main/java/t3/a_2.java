// Record: two strings, two longs and raw bytes.
package t3;

public final class a_2 {
    public String a;
    public String b;
    public long c;
    public long d;
    public byte[] e;
}
