// Message codec under its readable name; the methods are declared by t9.m_2.
package messaging;

public interface Codec extends t9.m_2 {
}
