// Scanner start result.
package startup;

/**
 * Every field is boxed and starts out null; nothing in this class sets a value.
 */
public class StartResult {
    public Double width, height;
    public Long textureId;
    public String naturalDeviceOrientation;
    public Boolean handlesCropAndRotation;
    public Integer sensorOrientation, currentTorchState, numberOfCameras, cameraDirection;
}
