package app.capture;

/** Lets an update through at most once per interval. */
public final class Throttle {
    public final long intervalMs;
    private long last = -1;

    public Throttle(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    public synchronized boolean shouldUpdate() {
        final long now = System.currentTimeMillis();
        if (last >= 0 && now - last < intervalMs) return false;
        last = now;
        return true;
    }
}
