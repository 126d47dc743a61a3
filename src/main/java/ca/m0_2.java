// Holder of the processing node a future callback serves.
package ca;

public class m0_2 {
    public Object x;
}
