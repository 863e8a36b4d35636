package app.camera.core.util;

import android.os.Handler;
import android.os.Looper;

public final class CameraThreads {

	/** Where state changes are dispatched: the main thread. */
	public static final Handler handler = new Handler(Looper.getMainLooper());

	public static <T> T orDefault(T value, T fallback) {
		return value != null ? value : fallback;
	}

	/** The first value, or the second when the first is missing (e.g. APEX aperture and f-number). */
	public static Double convert(Double value, Double fallback) {
		return value != null ? value : fallback;
	}

	/** The title for a claim: the template with "%@" replaced by the message; an empty template gives the message. */
	public static String formatMessage(String template, String message) {
		return template == null || template.isEmpty() ? message : template.replace("%@", message);
	}
}
