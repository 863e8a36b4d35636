package camera.api;

import java.util.List;

/**
 * List of all cameras on this device.
 */
public class CameraInfoList {

  public final List<CameraInfo> infos;

  public CameraInfoList(List<CameraInfo> infos) {
    // Keeps the caller's list reference, so later changes to that list show here.
    this.infos = infos;
  }
}
