// Stand-in for the SDK's Camera2 driver (a device: the front camera). It offers the usual sensor sizes
// (the PreviewSizeSelector chooses one), a 270 degree sensor and a 4 mm lens, and while previewing it
// delivers generated NV21 frames (a lit oval on a darker background, brighter while the flash is on) to
// the claim session's callback about 25 times a second.
package app.camera.capture;

import android.content.Context;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.Arrays;
import java.util.concurrent.Semaphore;

import com.jallelor.sdk.cameray.Orientation;

import app.camera.spec.RawCameraFrame;
import app.capture.ExposureMetering;
import app.capture.PreviewSizeSelector;
import camera.api.CameraApi;
import camera.api.CameraController;
import camera.api.CameraException;
import camera.api.CameraInfo;
import camera.api.CaptureSettings;
import camera.api.Size2;

public final class Camera2Controller implements CameraController {
    public static final String TAG = Camera2Controller.class.getSimpleName();
    static final long FRAME_MS = 40;

    public final Semaphore cameraLock = new Semaphore(1);
    public final CameraManager cameraManager;
    /** The real driver's configuration from the camera's characteristics; this stand-in reports its own settings. */
    public Camera2Config config;
    public final String cameraId;
    public final CaptureSettings settings;
    public final CameraCallback callbacks;
    public final ExposureMetering metering;
    public CameraDevice.StateCallback stateCallback;
    public CameraDevice device;
    public CaptureRequestHelper requestHelper;
    public HandlerThread thread;
    public boolean exposureLocked;
    public volatile boolean flashEnabled;
    int frameIndex;

    public Camera2Controller(Context context, CameraInfo info, CameraCallback callbacks, PreviewSizeSelector selector,
                             ExposureMetering metering) throws CameraException {
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        this.callbacks = callbacks;
        this.metering = metering;
        this.cameraId = info.getId();
        final Size2 size = selector.selectPreviewSize(Arrays.asList(new Size2(1920, 1080), new Size2(1280, 720),
                new Size2(640, 480), new Size2(320, 240)));
        this.settings = new CaptureSettings() {
            @Override
            public Size2 getPreviewSize() {
                return size;
            }

            @Override
            public Float getFocalLength() {
                return 4.0f;
            }

            @Override
            public Float getExposureBias() {
                return 0f;
            }

            @Override
            public Orientation getOrientation() {
                return Orientation.REVERSE_LANDSCAPE;
            }
        };
    }

    @Override
    public CameraApi getApi() {
        return CameraApi.CAMERA2;
    }

    @Override
    public String getName() {
        return "Camera2 " + cameraId;
    }

    @Override
    public synchronized void startPreview() {
        if (thread != null) return;
        thread = new HandlerThread(TAG);
        thread.start();
        final Handler handler = new Handler(thread.getLooper());
        handler.post(() -> callbacks.onCameraReady(settings));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (thread == null) return;
                callbacks.onFrame(new RawCameraFrame(settings.getPreviewSize().width, settings.getPreviewSize().height, nextFrame()));
                handler.postDelayed(this, FRAME_MS);
            }
        });
    }

    /** An NV21 frame: a lit oval (the face) on a darker background. */
    byte[] nextFrame() {
        final int w = settings.getPreviewSize().width, h = settings.getPreviewSize().height;
        final byte[] data = new byte[w * h * 3 / 2];
        final int lift = flashEnabled ? 40 : 0;
        final float cx = w / 2f, cy = h / 2f, rx = w * 0.22f, ry = h * 0.33f;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                final float dx = (x - cx) / rx, dy = (y - cy) / ry;
                final int luma = (dx * dx + dy * dy <= 1f ? 170 : 60) + lift + (frameIndex % 3);
                data[y * w + x] = (byte) Math.min(235, luma);
            }
        }
        for (int i = w * h; i < data.length; i++) data[i] = (byte) 128;
        frameIndex++;
        return data;
    }

    @Override
    public synchronized void stopPreview() {
        if (thread == null) return;
        thread.quitSafely();
        thread = null;
    }

    @Override
    public void lockExposure() {
        exposureLocked = true;
    }

    @Override
    public void setFlashEnabled(boolean enabled) {
        flashEnabled = enabled;
    }

    @Override
    public void takePicture() {
    }

    public void updatePreview() {
    }

    public void releaseCamera() {
        stopPreview();
        cameraLock.release();
    }
}
