// Period action run on its handler; tag 0 marks the period's tracks ended.
package w2;

public class o_2 implements Runnable {
    final r_2 a;
    final int b;

    public o_2(r_2 period, int tag) {
        a = period;
        b = tag;
    }

    public void run() {
        if (b == 0) {
            a.y = true;
        }
    }
}
