/*
 * Runnable that, when run, calls startFlashing on the ClaimSession reached through the given
 * CaptureLifecycle's claimSession field.
 */
package app.capture;

public final class CaptureLifecycleStopTask implements Runnable {
    public final ClaimSession.CaptureLifecycle lifecycle;

    public CaptureLifecycleStopTask(ClaimSession.CaptureLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final void run() {
        this.lifecycle.claimSession.startFlashing();
    }
}
