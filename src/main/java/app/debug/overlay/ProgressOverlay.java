package app.debug.overlay;

import app.debug.trace.ProgressSample;

/** The progress overlay drawn over the preview while flashing. */
public final class ProgressOverlay {
    public final ProgressSample progressSample = new ProgressSample();
    public volatile float alpha;

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
