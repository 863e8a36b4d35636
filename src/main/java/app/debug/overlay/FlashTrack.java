package app.debug.overlay;

import app.debug.trace.FlashSample;

/** The flash being shown. */
public final class FlashTrack {
    public int style;
    public volatile FlashSample currentSample;
}
