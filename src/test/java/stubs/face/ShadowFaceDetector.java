// Stand-in for the native face engine behind android.media.FaceDetector (a device part: libFFTEm, which
// Robolectric, the host, does not run). Registered for every run in src/test/resources/robolectric.properties.
// Only the native calls are replaced; the framework's findFaces checks its arguments and fills its Face
// objects through them as on a device. The engine finds a face plainly: the dark spots enclosed by the lit
// part of a row are the eyes, split in two along their longer spread; a face is reported when both eyes are
// found (midpoint between them, their distance).
package stubs.face;

import android.graphics.Bitmap;
import android.media.FaceDetector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

@Implements(FaceDetector.class)
public class ShadowFaceDetector {
    /** The face of the last detect: midpoint x, y and the eyes' distance; null when none was found. */
    private float[] found;

    @Implementation
    protected int fft_initialize(int width, int height, int maxFaces) {
        return 0;
    }

    @Implementation
    protected int fft_detect(Bitmap bitmap) {
        final int w = bitmap.getWidth(), h = bitmap.getHeight();
        final int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int min = 255, max = 0;
        final int[] luma = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            final int p = pixels[i];
            luma[i] = (((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000;
            min = Math.min(min, luma[i]);
            max = Math.max(max, luma[i]);
        }
        final int lit = (min + max) / 2;
        // The dark pixels between the first and the last lit pixel of each row
        int count = 0, left = w, right = -1, top = h, bottom = -1;
        final boolean[] dark = new boolean[w * h];
        for (int y = 0; y < h; y++) {
            int first = -1, last = -1;
            for (int x = 0; x < w; x++) {
                if (luma[y * w + x] >= lit) {
                    if (first < 0) first = x;
                    last = x;
                }
            }
            for (int x = first + 1; first >= 0 && x < last; x++) {
                if (luma[y * w + x] < lit) {
                    dark[y * w + x] = true;
                    count++;
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        found = null;
        if (count == 0) return 0;
        // Two eyes: the dark pixels either side of the middle of their longer spread
        final boolean across = right - left >= bottom - top;
        final float middle = across ? (left + right) / 2f : (top + bottom) / 2f;
        final float[] sums = new float[6];
        for (int y = top; y <= bottom; y++) {
            for (int x = left; x <= right; x++) {
                if (!dark[y * w + x]) continue;
                final int side = (across ? x : y) < middle ? 0 : 3;
                sums[side] += x;
                sums[side + 1] += y;
                sums[side + 2]++;
            }
        }
        if (sums[2] == 0 || sums[5] == 0) return 0;
        final float x1 = sums[0] / sums[2], y1 = sums[1] / sums[2], x2 = sums[3] / sums[5], y2 = sums[4] / sums[5];
        found = new float[]{(x1 + x2) / 2, (y1 + y2) / 2, (float) Math.hypot(x2 - x1, y2 - y1)};
        return 1;
    }

    @Implementation
    protected void fft_get_face(FaceDetector.Face face, int index) {
        ReflectionHelpers.setField(face, "mConfidence", 0.6f);
        ReflectionHelpers.setField(face, "mMidPointX", found[0]);
        ReflectionHelpers.setField(face, "mMidPointY", found[1]);
        ReflectionHelpers.setField(face, "mEyesDist", found[2]);
    }

    @Implementation
    protected void fft_destroy() {
    }
}
