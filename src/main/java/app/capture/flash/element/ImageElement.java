package app.capture.flash.element;

import android.graphics.Bitmap;

public final class ImageElement extends ShapeElement {
    public final Bitmap bitmap;

    public ImageElement(Layout layout, Bitmap bitmap) {
        super(layout);
        this.bitmap = bitmap;
    }
}
