// Caller's processor of picked items.
package app.tasks;

public interface ItemProcessor {
    void process(content.Item item);
}
