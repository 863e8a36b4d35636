/*
 * Runnable run after a flash has been rendered: it raises the session's pending capture count and
 * logs how long rendering took.
 */
package app.capture;

import com.jallelor.sdk.logging.IPLog;

import app.capture.flash.FlashState;

public final class FlashRenderedTask implements Runnable {
    public final ClaimSession.FlashHandler owner;
    public final FlashState flash;
    public final long renderTimeNanos;

    public FlashRenderedTask(ClaimSession.FlashHandler owner, FlashState flash, long renderTimeNanos) {
        this.owner = owner;
        this.flash = flash;
        this.renderTimeNanos = renderTimeNanos;
    }

    @Override
    public final void run() {
        FlashState flash = this.flash;
        long startNanos = this.renderTimeNanos;
        // Each rendered flash adds two to the shared atomic counter, not one.
        owner.session.pendingCaptures.addAndGet(2);
        String tag = ClaimSession.TAG;
        String flashText = String.valueOf(flash);
        // The elapsed time is in nanoseconds and dividing by 1000000 truncates it to whole
        // milliseconds, e.g. 35400000 ns gives 35ms.
        IPLog.d(tag, "Flash " + flashText + " was rendered after " + (System.nanoTime() - startNanos) / 1000000L + "ms");
    }
}
