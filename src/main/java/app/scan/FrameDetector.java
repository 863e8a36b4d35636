/*
 * Contract for frame consumers: onBitmap receives a Bitmap, plus a no-argument onComplete.
 */
package app.scan;

import android.graphics.Bitmap;

public interface FrameDetector {
    void onBitmap(Bitmap bmp);

    void onComplete();
}
