// Registration of a pending completion listener.
package a7;

public class k_2 {
}
