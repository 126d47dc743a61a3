// Queued video success event.
package ca;

public class u_2 {
}
