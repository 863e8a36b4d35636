package app.lighting;

import android.os.Build;

public final class DebugFormatter {

	/** The formula constant A: the device's API level. */
	public static double currentValue() {
		return Build.VERSION.SDK_INT;
	}

	/** An EXIF number, also a rational "a/b"; null when missing or unreadable. */
	public static Double stringToDouble(String text) {
		if( text == null )
			return null;
		try {
			int slash = text.indexOf('/');
			if( slash < 0 )
				return Double.parseDouble(text);
			return Double.parseDouble(text.substring(0, slash)) / Double.parseDouble(text.substring(slash + 1));
		} catch( NumberFormatException e ) {
			return null;
		}
	}

	public static Double floatToDouble(Float value) {
		return value == null ? null : value.doubleValue();
	}

	public static Double integerToDouble(Integer value) {
		return value == null ? null : value.doubleValue();
	}

	/** Two decimals, or "-" when missing. */
	public static String format(Double value) {
		return value == null ? "-" : String.format(java.util.Locale.ROOT, "%.2f", value);
	}

	/** No decimals, or "-" when missing. */
	public static String formatShort(Double value) {
		return value == null ? "-" : String.format(java.util.Locale.ROOT, "%.0f", value);
	}

	public static String formatAngle(Float degrees) {
		return degrees == null ? "-" : String.format(java.util.Locale.ROOT, "%.1f\u00b0", degrees);
	}

	/** A colour as the red, green, blue and alpha floats (0..1) that a shader takes. */
	public static float[] colorToFloats(int color) {
		return new float[] { android.graphics.Color.red(color) / 255f, android.graphics.Color.green(color) / 255f,
				android.graphics.Color.blue(color) / 255f, android.graphics.Color.alpha(color) / 255f };
	}

	/** A single-thread executor that treats tasks arriving while it is busy as the mode says. */
	public static java.util.concurrent.ExecutorService newExecutor(final String name, final app.threads.ThreadPriority priority,
			final app.threads.ExecutionMode mode) {
		final java.util.concurrent.BlockingQueue<Runnable> queue;
		final java.util.concurrent.RejectedExecutionHandler whenBusy;
		switch( mode ) {
			case RUN_TASK_ONLY_IF_IDLE:
				queue = new java.util.concurrent.SynchronousQueue<>();
				whenBusy = new java.util.concurrent.ThreadPoolExecutor.DiscardPolicy();
				break;
			case QUEUE_MAX_ONE_TASK_REPLACING_IF_BUSY:
				queue = new java.util.concurrent.ArrayBlockingQueue<>(1);
				whenBusy = new java.util.concurrent.ThreadPoolExecutor.DiscardOldestPolicy();
				break;
			default:
				queue = new java.util.concurrent.LinkedBlockingQueue<>();
				whenBusy = new java.util.concurrent.ThreadPoolExecutor.AbortPolicy();
		}
		return new java.util.concurrent.ThreadPoolExecutor(1, 1, 0L, java.util.concurrent.TimeUnit.MILLISECONDS, queue, runnable -> {
			final Thread thread = new Thread(runnable, name);
			thread.setPriority(priority.javaPriority);
			thread.setDaemon(true);
			return thread;
		}, whenBusy);
	}
}
