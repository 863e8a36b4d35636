// Part of the GPU renderer stand-in (see GPUImage): a filter is drawn with each frame.
package internal.iproov.sdk.graphics.gpuimage.filter;

public class GPUImageFilter {
    public void onDraw() {
    }
}
