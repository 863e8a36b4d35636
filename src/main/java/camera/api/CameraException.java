package camera.api;

/**
 * Thrown when a camera operation fails.
 */
public class CameraException extends Exception {

  public CameraException(String message) {
    super(message);
  }

  public CameraException(String message, Throwable t) {
    super(message, t);
  }

  /**
   * With only a cause, the message is taken from the cause's toString.
   */
  public CameraException(Throwable t) {
    super(t);
  }
}
