// Part of the GPU renderer stand-in (see GPUImage).
package internal.iproov.sdk.graphics.gpuimage;

import internal.iproov.sdk.graphics.gpuimage.filter.GPUImageFilter;

public final class SetFilterRunnable implements Runnable {
    public final GPUImageRenderer renderer;
    public final GPUImageFilter filter;

    public SetFilterRunnable(GPUImageRenderer renderer, GPUImageFilter filter) {
        this.renderer = renderer;
        this.filter = filter;
    }

    @Override
    public void run() {
        renderer.filter = filter;
    }
}
