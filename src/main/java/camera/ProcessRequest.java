// Request handed to a surface processor.
package camera;

public class ProcessRequest {
}
