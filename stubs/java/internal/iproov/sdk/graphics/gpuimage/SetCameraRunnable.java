// Part of the GPU renderer stand-in (see GPUImage): the old Camera1 preview hook, kept as a no-op.
package internal.iproov.sdk.graphics.gpuimage;

import android.hardware.Camera;

public final class SetCameraRunnable implements Runnable {
    public final GPUImageRenderer renderer;
    public final Camera camera;

    public SetCameraRunnable(GPUImageRenderer renderer, Camera camera) {
        this.renderer = renderer;
        this.camera = camera;
    }

    @Override
    public void run() {
    }
}
