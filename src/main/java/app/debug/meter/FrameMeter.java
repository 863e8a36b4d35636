package app.debug.meter;

/** Counts frames per second, smoothed over the frames since start. */
public final class FrameMeter {
    private long startNanos = -1;
    private long lastNanos = -1;
    private int frames;
    private boolean running;
    private float rate;

    public synchronized void start() {
        startNanos = lastNanos = System.nanoTime();
        frames = 0;
        running = true;
    }

    public synchronized void stop() {
        tick();
        running = false;
    }

    public synchronized void tick() {
        if (startNanos < 0) {
            start();
            return;
        }
        final long now = System.nanoTime();
        frames++;
        if (now > lastNanos) rate = 1e9f / (now - lastNanos);
        lastNanos = now;
    }

    public synchronized boolean isRunning() {
        return running;
    }

    public synchronized boolean isStarted() {
        return startNanos >= 0;
    }

    /** Frames per second of the last interval. */
    public synchronized float getRate() {
        return rate;
    }

    /** Mean frames per second since start. */
    public synchronized float getFps() {
        final long elapsed = lastNanos - startNanos;
        return elapsed > 0 ? frames * 1e9f / elapsed : 0f;
    }
}
