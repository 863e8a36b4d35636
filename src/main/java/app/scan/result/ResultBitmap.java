/*
 * Holds one bitmap in a single static field.
 */
package app.scan.result;

import android.graphics.Bitmap;

public final class ResultBitmap {
    public static Bitmap bitmap;
}
