/*
 * Wraps a single non-null Bitmap, rejecting null at construction through the Kotlin parameter
 * check.
 */
package app.capture.image;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds an image.
 */
public final class ImageHolder {
    public final Bitmap bitmap;

    public ImageHolder(Bitmap image) {
        Intrinsics.checkNotNullParameter(image, "image");
        bitmap = image;
    }
}
