package app.debug;

import android.content.Context;
import android.util.DisplayMetrics;

import com.jallelor.sdk.JalleLor;
import com.jallelor.sdk.cameray.Orientation;
import com.jallelor.sdk.graphics.gpuimage.GPUImageView;

import app.debug.overlay.ColorTrack;
import app.debug.overlay.FlashTrack;
import app.debug.overlay.ProgressOverlay;
import internal.iproov.sdk.graphics.gpuimage.filter.GPUImageFilter;

/** What the capture screen draws over the preview: the flash colours, the flash track and the progress. */
public final class DebugStats {
    public final GPUImageView gpuImageView;
    public final JalleLor.Config.Options config;
    public final Orientation orientation;
    public final GPUImageView.Size2 displaySize;
    public final ColorTrack colorTrack = new ColorTrack();
    public final FlashTrack flashTrack = new FlashTrack();
    public final ProgressOverlay progressOverlay = new ProgressOverlay();
    public boolean progressStarted;

    public DebugStats(Context context, GPUImageView gpuImageView, JalleLor.Config.Options config, Orientation orientation) {
        this.gpuImageView = gpuImageView;
        this.config = config;
        this.orientation = orientation;
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        displaySize = new GPUImageView.Size2(metrics.widthPixels, metrics.heightPixels);
        gpuImageView.setFilter(new GPUImageFilter() {
            @Override
            public void onDraw() {
                colorTrack.onDraw();
            }
        });
    }
}
