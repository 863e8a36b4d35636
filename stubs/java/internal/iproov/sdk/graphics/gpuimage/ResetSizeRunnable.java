// Part of the GPU renderer stand-in (see GPUImage).
package internal.iproov.sdk.graphics.gpuimage;

public final class ResetSizeRunnable implements Runnable {
    public final GPUImageRenderer renderer;

    public ResetSizeRunnable(GPUImageRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        renderer.adjustImageScaling();
    }
}
