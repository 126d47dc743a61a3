// Analytics event that carries only its kind.
package events;

public class CodeEvent {
    public final int kind;

    public CodeEvent(int kind) {
        this.kind = kind;
    }
}
