// Owner of a video event sink w.
package a4;

public class c {
    public Object w;
}
