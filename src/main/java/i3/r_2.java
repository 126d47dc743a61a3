// Extractor output: hands out track outputs.
package i3;

public interface r_2 {
    j0_2 A(int id, int type);

    void g();

    void v(c0_2 seekMap);
}
