/*
 * Counts pixels per blue value (0 to 255) of a bitmap and finds the value below which a given
 * share of pixels lies.
 */
package app.lighting;

import android.graphics.Bitmap;
import android.graphics.Color;

public class Histogram {
    public final int[] counts = new int[256];
    public final int pixelCount;

    public Histogram(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int pix : pixels) {
            counts[Color.blue(pix)] += 1;
        }
        pixelCount = pixels.length;
    }

    public int percentile(double pc) {
        // Returns the first value whose running count exceeds pixelCount * pc; with 100 pixels and
        // pc 0.5 that is the first bin passing 50, while pc 1.0 never passes 100 and gives -1.
        int threshold = (int) (this.pixelCount * pc);
        int sum = 0;
        for (int i = 0; i < counts.length; i++) {
            sum += counts[i];
            if (sum > threshold) {
                return i;
            }
        }
        return -1;
    }

}
