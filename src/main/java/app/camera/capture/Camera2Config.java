/*
 * Reads one Camera2 device's characteristics once and turns them into fixed capture settings for
 * later requests. The constructor fails with CameraException if the stream configuration map or
 * sensor orientation is missing. It passes the SurfaceTexture output sizes to the
 * PreviewSizeSelector to pick the preview size. It also picks a target-FPS range near 30 and takes
 * the first listed focal length. CaptureRequestHelper reads the public fields directly; the
 * getters serve the CaptureSettings interface.
 */
package app.camera.capture;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Range;
import android.util.Size;

import com.jallelor.sdk.cameray.Orientation;

import camera.api.CameraException;
import camera.api.CaptureSettings;
import camera.api.Size2;
import app.capture.PreviewSizeSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is final and set only in the constructor, so an instance is an immutable snapshot of
 * the device at construction time.
 */
public class Camera2Config implements CaptureSettings {

    public final Float zoom;
    public final String cameraId;
    public final Rect activeArraySize;
    public final Orientation orientation;
    public final Size2 previewSize;
    public final Range<Integer> fpsRange;
    public final Float focalLength;

    public Camera2Config(String cameraId, CameraCharacteristics cameraCharacteristics, Float zoom, PreviewSizeSelector previewSizeSelector) throws CameraException {
        this.cameraId = cameraId;
        this.zoom = zoom;
        StreamConfigurationMap map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Integer sensorOrientation = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        this.activeArraySize = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (map == null) {
            throw new CameraException("StreamConfiguration unavailable");
        }
        if (sensorOrientation == null) {
            throw new CameraException("Camera orientation unavailable");
        }
        // Maps the sensor's mounting angle in degrees onto an Orientation value.
        orientation = Orientation.findByDegrees(sensorOrientation);

        List<Size2> supportedSizes = new ArrayList<>();
        for (final Size size : map.getOutputSizes(SurfaceTexture.class)) {
            supportedSizes.add(new Size2(size.getWidth(), size.getHeight()));
        }
        previewSize = previewSizeSelector.selectPreviewSize(supportedSizes);

        Range<Integer>[] availableRanges = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        int targetFps;
        // If the first range's lower bound exceeds 1000, the ranges are treated as scaled by 1000,
        // so the target becomes 30000 rather than 30.
        if (availableRanges[0].getLower() > 1000) {
            targetFps = 30000;
        } else {
            targetFps = 30;
        }
        // Take an exact match, otherwise the closest upper bound, keeping a range below the target over one above it.
        Range<Integer> range = null;
        for (Range<Integer> availableRange : availableRanges) {
            if (availableRange.getUpper() == targetFps) {
                range = availableRange;
                break;
            }
            // Example with target 30: ranges [15,60] then [15,24] end on [15,24], because a bound
            // below replaces one above. Ranges [10,20] then [15,24] end on [15,24], because
            // |30-24|=6 beats |30-20|=10. A later upper bound of 60 never replaces a kept bound of
            // 24.
            if (range == null ||
                    !(availableRange.getUpper() > targetFps && range.getUpper() < targetFps) &&
                    ((availableRange.getUpper() < targetFps && range.getUpper() > targetFps) ||
                    (Math.abs(targetFps - availableRange.getUpper()) < Math.abs(targetFps - range.getUpper())))) {
                range = availableRange;
            }
        }
        this.fpsRange = range;
        final float[] focalLengths = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        // Null when the lens reports no focal lengths, including an empty array.
        this.focalLength = focalLengths == null || focalLengths.length == 0 ? null : focalLengths[0];
    }

    @Override
    public Size2 getPreviewSize() {
        // Returns a fresh Size2 on each call, so callers cannot share the stored instance.
        return new Size2(previewSize.width, previewSize.height);
    }

    @Override
    public Float getExposureBias() {
        // Returns the zoom value that was passed to the constructor.
        return zoom;
    }

    @Override
    public Float getFocalLength() {
        return focalLength;
    }

    @Override
    public Orientation getOrientation() {
        return orientation;
    }
}
