// Abort of a flow collection, raised by collector g.
package jb;

import java.util.concurrent.CancellationException;

public class a_2 extends CancellationException {
    public final Object g;

    public a_2(Object collector) {
        super("Flow was aborted, no more elements needed");
        g = collector;
    }
}
