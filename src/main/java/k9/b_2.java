// Binary messenger as the channel endpoints take it.
package k9;

public interface b_2 extends t9.f {
}
