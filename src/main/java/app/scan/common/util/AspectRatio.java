package app.scan.common.util;

public final class AspectRatio {
    /** The long side over the short side. */
    public static float ratio(int width, int height) {
        return (float) Math.max(width, height) / Math.min(width, height);
    }
}
