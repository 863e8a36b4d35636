package app.debug.trace;

/** One flash as the debug track shows it. */
public final class FlashSample {
    public final int flashCount;
    public final int style;
    public final float percent;
    public long startTime;

    public FlashSample(int flashCount, int style, float percent) {
        this.flashCount = flashCount;
        this.style = style;
        this.percent = percent;
    }
}
