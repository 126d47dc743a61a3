// Transport context: backend name a and priority b.
package u5;

public class b_2 {
    public String a;
    public int b;
}
