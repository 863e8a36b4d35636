package app.device;

import camera.api.CameraApi;
import camera.api.CameraFacing;

/** Camera settings for a device; a null manufacturer, model or hardware matches any device. */
public final class DeviceProfile {
    public final String manufacturer;
    public final String model;
    public final String hardware;
    public final CameraApi cameraApi;
    public final CameraFacing cameraFacing;
    /** Exposure bias to use instead of the camera's own, or null. */
    public final Float exposureBias;

    public DeviceProfile(String manufacturer, String model, String hardware, CameraApi cameraApi,
                         CameraFacing cameraFacing, Float exposureBias) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.hardware = hardware;
        this.cameraApi = cameraApi;
        this.cameraFacing = cameraFacing;
        this.exposureBias = exposureBias;
    }
}
