// One-way flag of one collection.
package wa;

public class m_2 {
    public boolean a;
}
