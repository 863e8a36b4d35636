package app.debug.trace;

/** When the progress bar of the debug overlay started. */
public final class ProgressSample {
    public long startTime = -1;
}
