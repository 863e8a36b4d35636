/*
 * Counts owner.pendingCount down once per second on owner.handler. From 3, the runs go 3→2 and
 * repost, 2→1 and repost, then 1→0 and stop. The first run must be posted elsewhere.
 */
package app.face.capture;

import android.os.Handler;

public final class CountdownTask implements Runnable {

    public final FaceGuidanceDetector owner;

    public CountdownTask(FaceGuidanceDetector owner) {
        this.owner = owner;
    }

    // Reschedules itself every second until the count reaches zero.
    @Override
    public void run() {
        if (--owner.pendingCount > 0) {
            Handler handler = owner.handler;
            handler.postDelayed(this, 1000);
        }
    }
}
