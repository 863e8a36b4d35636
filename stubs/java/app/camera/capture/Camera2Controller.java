// Stand-in for the SDK's Camera2 driver (a device: the front camera). It offers the usual sensor sizes
// (the PreviewSizeSelector chooses one), a 270 degree sensor and a 4 mm lens, and while previewing it
// delivers generated NV21 frames (a lit face on a darker background, tinted by the flash colour the
// capture screen shows) to the claim session's callback about 25 times a second.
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
import app.capture.ClaimSession;
import app.capture.ExposureMetering;
import app.capture.PreviewSizeSelector;
import app.debug.DebugStats;
import app.debug.overlay.ColorTrack;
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
    /** Set by tests only: the camera sees a photo of a face held up to it, which the screen's flashes do not light. */
    public static volatile boolean photo;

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

    /**
     * An NV21 frame: a lit face (an oval with two dark eyes, its top towards the sensor's right, as a
     * 270 degree front sensor sees it) on a darker background. The face is close to the screen, so it
     * takes the colour the capture screen last drew (the flashes).
     */
    byte[] nextFrame() {
        final int w = settings.getPreviewSize().width, h = settings.getPreviewSize().height;
        final byte[] data = new byte[w * h * 3 / 2];
        final float[] screen = photo ? new float[3] : screenColor();
        final int r = 150 + Math.round(70 * screen[0]), g = 150 + Math.round(70 * screen[1]), b = 150 + Math.round(70 * screen[2]);
        final int faceY = Math.round(16 + 0.257f * r + 0.504f * g + 0.098f * b);
        final byte faceU = (byte) Math.round(128 - 0.148f * r - 0.291f * g + 0.439f * b);
        final byte faceV = (byte) Math.round(128 + 0.439f * r - 0.368f * g - 0.071f * b);
        final float cx = w / 2f, cy = h / 2f, rx = w * 0.22f, ry = h * 0.33f, eye = w * 0.03f;
        for (int i = w * h; i < data.length; i++) data[i] = (byte) 128;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                final float dx = (x - cx) / rx, dy = (y - cy) / ry;
                final float ex = (x - cx - 0.3f * rx) / eye, ey = (Math.abs(y - cy) - 0.4f * ry) / eye;
                final boolean face = dx * dx + dy * dy <= 1f;
                final int luma = (!face ? 60 : ex * ex + ey * ey <= 1f ? 40 : faceY) + (frameIndex % 3);
                data[y * w + x] = (byte) Math.min(235, luma);
                if (face && y % 2 == 0 && x % 2 == 0) {
                    data[w * h + y / 2 * w + x] = faceV;
                    data[w * h + y / 2 * w + x + 1] = faceU;
                }
            }
        }
        frameIndex++;
        return data;
    }

    /** The flash colour (red, green, blue from 0 to 1) that the claim's capture screen shows; black before any. */
    float[] screenColor() {
        final DebugStats screen = callbacks instanceof ClaimSession.CameraEventsListener
                ? ((ClaimSession.CameraEventsListener) callbacks).session.debugStats : null;
        if (screen == null) return new float[3];
        synchronized (screen.colorTrack.runOnDraw) {
            final float[] color = screen.colorTrack.uniforms.get(ColorTrack.FOREGROUND);
            return color == null ? new float[3] : color;
        }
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
