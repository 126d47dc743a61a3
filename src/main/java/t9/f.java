// Binary messenger as the event channel takes it.
package t9;

public interface f extends messaging.Messenger {
}
