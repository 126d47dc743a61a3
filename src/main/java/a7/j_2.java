// Task whose completion listeners are told.
package a7;

public class j_2 {
}
