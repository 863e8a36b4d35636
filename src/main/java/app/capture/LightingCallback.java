package app.capture;

import app.lighting.LightingAnalyzer;

/** Lighting options that let the Camera1 analyzer reach the session's camera (to take the photo it meters with). */
public final class LightingCallback implements LightingAnalyzer.Options {
    public final ClaimSession owner;

    public LightingCallback(ClaimSession owner) {
        this.owner = owner;
    }
}
