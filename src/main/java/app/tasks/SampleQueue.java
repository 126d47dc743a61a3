// Track output that keeps the samples it gets, in order.
package app.tasks;

import java.util.ArrayList;
import java.util.List;

public class SampleQueue implements i3.j0_2 {
    public final List<Object[]> samples = new ArrayList<>();

    public void a(long timeUs, byte[] data) {
        samples.add(new Object[] {timeUs, data});
    }
}
