// Closeable resource handle.
package resources;

public interface Handle {
    void close();
}
