// Flatbuffer table: buffer y, table position g.
package ka;

import java.nio.ByteBuffer;

public final class g_2 {
    public Object y;
    public int g;

    /** Position of the field at vtable offset o relative to the table, 0 when absent. */
    public int a(int o) {
        ByteBuffer b = (ByteBuffer) y;
        int v = g - b.getInt(g);
        return o < b.getShort(v) ? b.getShort(v + o) : 0;
    }
}
