package app.capture.flash;

/** Plays a flash sequence: one flash every intervalMs milliseconds. */
public final class FlashLoop implements Runnable {
    public final FlashSequence sequence;
    public final long intervalMs;

    public FlashLoop(FlashSequence sequence, long intervalMs) {
        this.sequence = sequence;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        final int count = sequence.getCount();
        for (int i = 0; i < count; i++) {
            sequence.listener.onFlash(i, sequence.flashes[i], count);
            try {
                Thread.sleep(intervalMs);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
