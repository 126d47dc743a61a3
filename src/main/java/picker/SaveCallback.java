// Caller's file-save callback.
package picker;

public interface SaveCallback {
    void onSaved(String path);

    void onError(String message, String details);
}
