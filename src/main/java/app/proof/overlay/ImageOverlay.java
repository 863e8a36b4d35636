/*
 * Converts an image element's layout into a fixed pixel rectangle once, then on each draw rotates
 * the canvas about that rectangle's centre and stretches the element's bitmap into it.
 */
package app.proof.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import app.capture.flash.element.ImageElement;

/**
 * Draws an {@link ImageElement}.
 */
public class ImageOverlay extends ScaledShape {

    public ImageElement element;
    public Rect bounds;

    public ImageOverlay(ImageElement element, int scaleX, int scaleY) {
        super(scaleX, scaleY);
        this.element = element;

        Point topLeft    = scalePoint(element.layout.left, element.layout.top);
        Point bottomRight = scalePoint(element.layout.width, element.layout.height);
        // Width and height are scaled as sizes and added to the scaled corner, e.g. left 2, top 3,
        // width 10, height 5 at scale 4 give Rect(8, 12, 48, 32).
        this.bounds = new Rect(topLeft.x, topLeft.y, topLeft.x + bottomRight.x, topLeft.y + bottomRight.y);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.rotate(element.layout.rotation, bounds.centerX(), bounds.centerY());
        Bitmap bitmap = element.bitmap;
        if (bitmap != null) {
            // A null source rectangle makes the whole bitmap fill the bounds; a null bitmap draws
            // nothing, but save and restore still pair up.
            canvas.drawBitmap(bitmap, null, bounds, paint);
        }
        canvas.restore();
    }

}
