package internal.iproov.sdk.camera.release;

import android.hardware.Camera;

/** The Camera1 device the preview renderer holds, released when the screen stops. */
public final class CameraHolder {
    public final Camera camera;

    public CameraHolder(Camera camera) {
        this.camera = camera;
    }
}
