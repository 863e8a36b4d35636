/*
 * Builds a preview CaptureRequest.Builder for one output surface. It uses continuous-picture
 * autofocus and the FPS range that Camera2Config chose. It applies a centred crop when the
 * exposure bias from ExposureMetering is above 1.0, and meters auto-exposure on the central 20% of
 * the sensor. The builder stays public and mutable, so setAeAwbLock and the controller can change
 * it and reissue it.
 */
package app.camera.capture;

import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.view.Surface;

import camera.api.CameraApi;
import app.capture.ExposureMetering;

public class CaptureRequestHelper {

    public CaptureRequest.Builder requestBuilder;

    public CaptureRequestHelper(final CameraDevice device, final Camera2Config config, final Surface surface, ExposureMetering exposureMetering) throws CameraAccessException {
        requestBuilder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        requestBuilder.addTarget(surface);
        requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, config.fpsRange);

        // The bias is computed once and cached on the metering instance.
        double exposureBias;
        synchronized (exposureMetering) {
            // The lock makes the null check and the store atomic across threads that share this
            // metering instance. The assignment sits inside the argument list, so the recorded
            // bias is the same value that gets cached.
            if (exposureMetering.cachedExposureBias == null) {
                exposureMetering.recordExposureBias(CameraApi.CAMERA2, config.zoom,
                        exposureMetering.cachedExposureBias = exposureMetering.computeExposureBias(CameraApi.CAMERA2));
            }
            exposureBias = exposureMetering.cachedExposureBias;
        }
        if (exposureBias > 1.0) {
            Rect activeArraySize = config.activeArraySize;
            // Example: active array 4000x3000 at (0,0) with bias 2.0 gives a 2000x1500 crop at
            // x=1000, y=750, that is Rect(1000,750,3000,2250).
            int targetWidth = (int) (activeArraySize.width() / exposureBias);
            int targetHeight = (int) (activeArraySize.height() / exposureBias);

            int x = activeArraySize.left + (activeArraySize.width() - targetWidth) / 2;
            int y = activeArraySize.top + (activeArraySize.height() - targetHeight) / 2;

            Rect zoomRect = new Rect(x, y, x + targetWidth, y + targetHeight);

            requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, zoomRect);
        }

        // For a 4000x3000 array this is x=1600, y=1200, width 800, height 600: a box starting at
        // 40% of each side and spanning 20%.
        MeteringRectangle meteringRegion = new MeteringRectangle((int)(config.activeArraySize.width() * 0.4f), (int)(config.activeArraySize.height() * 0.4f),
                (int)(config.activeArraySize.width() * 0.2f), (int)(config.activeArraySize.height() * 0.2f), MeteringRectangle.METERING_WEIGHT_MAX);
        setAeAwbLock(false);
        requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[]{meteringRegion});
    }

    /**
     * Sets the AE and AWB locks together to the same value on the builder. ExposureLockTask
     * follows this with updatePreview so the change reaches the camera.
     */
    public void setAeAwbLock(boolean lock) {
        requestBuilder.set(CaptureRequest.CONTROL_AE_LOCK, lock);
        requestBuilder.set(CaptureRequest.CONTROL_AWB_LOCK, lock);
    }
}
