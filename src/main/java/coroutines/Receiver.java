// Caller's receiver of flow elements.
package coroutines;

public interface Receiver {
    void receive(flows.Element element);
}
