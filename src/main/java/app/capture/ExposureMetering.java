package app.capture;

/**
 * The light level the device meters; lux is null until the first reading.
 */
public class ExposureMetering {
	public Double lux;
	/** The device's camera profile, or null. */
	public app.device.DeviceProfile profile;

	/** The camera's exposure bias (as the Camera2 crop zoom), once computed. */
	public Double cachedExposureBias;

	/** The device profile's bias, or none (1). */
	public Double computeExposureBias(camera.api.CameraApi api) {
		return profile != null && profile.exposureBias != null ? profile.exposureBias.doubleValue() : 1.0;
	}

	public void recordExposureBias(camera.api.CameraApi api, Float zoom, Double bias) {
		com.jallelor.sdk.logging.IPLog.d("ExposureMetering", api + " exposure bias " + bias + " (zoom " + zoom + ")");
	}

	public ExposureMetering() {
	}

	public ExposureMetering(app.device.DeviceProfile profile) {
		this.profile = profile;
	}
}
