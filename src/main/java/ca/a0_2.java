// Queued video error event: message a.
package ca;

public class a0_2 {
    public String a;
}
