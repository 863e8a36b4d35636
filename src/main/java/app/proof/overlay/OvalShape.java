/*
 * Draws an oval element inside bounds fixed at construction, rotated about their centre, with a
 * stroke pass followed by a fill pass through the shape's single paint. The canvas state is saved
 * and restored so the rotation does not reach later drawing.
 */
package app.proof.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import app.capture.flash.element.OvalElement;

/**
 * Draws the {@link OvalElement}.
 */
public class OvalShape extends ScaledShape {

    public OvalElement element;
    public RectF       bounds;

    public OvalShape(OvalElement element, int scaleX, int scaleY) {
        super(scaleX, scaleY);
        this.element = element;

        Point topLeft    = scalePoint(element.layout.left, element.layout.top);
        Point bottomRight = scalePoint(element.layout.width, element.layout.height);
        // Same corner-plus-size scaling as the other shapes, but into a float rectangle, so the
        // rotation centre keeps half-pixel values.
        this.bounds = new RectF(topLeft.x, topLeft.y, topLeft.x + bottomRight.x, topLeft.y + bottomRight.y);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();

        canvas.rotate(element.layout.rotation, bounds.centerX(), bounds.centerY());

        paint.setStrokeWidth(element.strokeWidth);

        // Style and colour are reset before each pass because both passes share one paint;
        // dropping either call would reuse the previous pass's setting.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(element.strokeColor);
        canvas.drawOval(bounds, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(element.fillColor);
        canvas.drawOval(bounds, paint);

        canvas.restore();
    }

}
