package app.capture.image;

import android.graphics.Bitmap;

import n.s.c.j_2;

/**
 * Holds an image.
 */
public final class ImageHolder {
    /**
     * Holds one captured bitmap, which cannot be replaced after construction.
     */
    public final Bitmap bitmap;

    public ImageHolder(Bitmap image) {
        j_2.f(image, "image");
        bitmap = image;
    }
}
