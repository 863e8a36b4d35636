package app.gpu.filter;

import app.debug.overlay.ColorTrack;

/** Sets one colour uniform of the track when the renderer draws. */
public final class ColorEntry implements Runnable {
    public final ColorTrack track;
    public final int location;
    public final float[] value;

    public ColorEntry(ColorTrack track, int location, float[] value) {
        this.track = track;
        this.location = location;
        this.value = value;
    }

    @Override
    public void run() {
        track.uniforms.put(location, value);
    }
}
