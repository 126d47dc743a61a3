// Camera id naming.
package u;

public class o_2 {
    public static String b(String id) {
        return "Camera " + id;
    }
}
