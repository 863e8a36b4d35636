package app.debug.overlay;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/** The flash colours the renderer draws: colour changes are queued and applied at the next draw. */
public final class ColorTrack {
    public static final int FOREGROUND = 0, BACKGROUND = 1;

    public final List<Runnable> runOnDraw = Collections.synchronizedList(new LinkedList<>());
    /** Shader uniform values by location, as applied at the last draw. */
    public final Map<Integer, float[]> uniforms = new HashMap<>();
    public final int foregroundColorLocation = FOREGROUND;
    public final int backgroundColorLocation = BACKGROUND;
    public float[] foregroundColor;
    public float[] backgroundColor;

    /** Applies the queued colour changes; the renderer calls this on each draw. */
    public void onDraw() {
        synchronized (runOnDraw) {
            while (!runOnDraw.isEmpty()) runOnDraw.remove(0).run();
        }
    }
}
