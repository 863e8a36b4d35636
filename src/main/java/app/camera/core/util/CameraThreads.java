package app.camera.core.util;

public final class CameraThreads {

	public static <T> T orDefault(T value, T fallback) {
		return value != null ? value : fallback;
	}

	/** The first value, or the second when the first is missing (e.g. APEX aperture and f-number). */
	public static Double convert(Double value, Double fallback) {
		return value != null ? value : fallback;
	}
}
