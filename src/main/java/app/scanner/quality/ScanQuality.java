package app.scanner.quality;

import app.scan.common.model.ImageResult;

/** The last document crop and its sharpness and glare scores (0..100, -1 when not measured). */
public final class ScanQuality {
    public static ImageResult lastResult;
    public static int blurScore;
    public static int glareScore;
}
