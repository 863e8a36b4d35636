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

	/** The face detector for the options: the platform's (no other detector is bundled). */
	public static com.jallelor.sdk.face.FaceDetectorFactory detectorProvider(com.jallelor.sdk.JalleLor.c.a options) {
		return new app.face.AndroidFaceDetectorFactory();
	}

	/** The lowest Camera2 support level of the device's cameras; CAMERA1 when only the old API has one, null without a camera. */
	public static camera.api.CameraApiLevel cameraApiLevel(android.content.Context context) {
		final android.hardware.camera2.CameraManager manager = (android.hardware.camera2.CameraManager) context
				.getSystemService(android.content.Context.CAMERA_SERVICE);
		camera.api.CameraApiLevel lowest = null;
		try {
			for( String id : manager.getCameraIdList() ) {
				final Integer level = manager.getCameraCharacteristics(id)
						.get(android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
				final camera.api.CameraApiLevel apiLevel = level == null ? camera.api.CameraApiLevel.CAMERA2_LEGACY
						: level == 2 ? camera.api.CameraApiLevel.CAMERA2_LEGACY : level == 4 ? camera.api.CameraApiLevel.CAMERA2_EXTERNAL
						: level == 0 ? camera.api.CameraApiLevel.CAMERA2_LIMITED : level == 1 ? camera.api.CameraApiLevel.CAMERA2_FULL
						: camera.api.CameraApiLevel.CAMERA2_LEVEL3;
				if( lowest == null || apiLevel.compareTo(lowest) < 0 )
					lowest = apiLevel;
			}
		} catch( android.hardware.camera2.CameraAccessException e ) {
			lowest = null;
		}
		if( lowest == null && android.hardware.Camera.getNumberOfCameras() > 0 )
			return camera.api.CameraApiLevel.CAMERA1;
		return lowest;
	}

	/** The device's cameras as the API sees them; null when it cannot list them. */
	public static camera.api.CameraInfoList cameraInfos(android.content.Context context, camera.api.CameraApi api) {
		final java.util.List<camera.api.CameraInfo> infos = new java.util.ArrayList<>();
		if( api == camera.api.CameraApi.CAMERA1 ) {
			final android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
			for( int i = 0; i < android.hardware.Camera.getNumberOfCameras(); i++ ) {
				android.hardware.Camera.getCameraInfo(i, info);
				infos.add(new app.camera.spec.Camera1Spec(i, info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT
						? camera.api.CameraFacing.FRONT : camera.api.CameraFacing.BACK));
			}
			return new camera.api.CameraInfoList(infos);
		}
		final android.hardware.camera2.CameraManager manager = (android.hardware.camera2.CameraManager) context
				.getSystemService(android.content.Context.CAMERA_SERVICE);
		try {
			final String[] ids = manager.getCameraIdList();
			for( int i = 0; i < ids.length; i++ ) {
				final Integer facing = manager.getCameraCharacteristics(ids[i])
						.get(android.hardware.camera2.CameraCharacteristics.LENS_FACING);
				infos.add(new app.camera.capture.Camera2Spec(i, facing == null ? camera.api.CameraFacing.EXTERNAL
						: facing == android.hardware.camera2.CameraCharacteristics.LENS_FACING_FRONT ? camera.api.CameraFacing.FRONT
						: facing == android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK ? camera.api.CameraFacing.BACK
						: camera.api.CameraFacing.EXTERNAL, ids[i]));
			}
		} catch( android.hardware.camera2.CameraAccessException e ) {
			return null;
		}
		return new camera.api.CameraInfoList(infos);
	}

	/** Opens the camera through its API's driver; null without one. */
	public static camera.api.CameraController openCamera(android.content.Context context, camera.api.CameraInfo info,
			camera.api.CameraController.CameraCallback callback, app.capture.PreviewSizeSelector selector,
			app.capture.ExposureMetering metering) throws camera.api.CameraException {
		if( info == null || info.getCameraApi() != camera.api.CameraApi.CAMERA2 )
			return null;
		return new app.camera.capture.Camera2Controller(context, info, callback, selector, metering);
	}
}
