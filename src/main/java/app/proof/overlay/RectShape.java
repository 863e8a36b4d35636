/*
 * Draws a rectangle element in bounds fixed at construction, rotated about their exact centre,
 * stroking then filling with the shared paint inside a save/restore pair.
 */
package app.proof.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import app.capture.flash.element.RectElement;

/**
 * Draw the {@link RectElement}.
 */
public class RectShape extends ScaledShape {

  public RectElement element;
  public Rect        bounds;

  public RectShape(RectElement element, int scaleX, int scaleY) {
    super(scaleX, scaleY);
    this.element = element;

    Point topLeft     = scalePoint(element.layout.left,  element.layout.top);
    Point bottomRight = scalePoint(element.layout.width, element.layout.height);
    this.bounds = new Rect(topLeft.x, topLeft.y, topLeft.x + bottomRight.x, topLeft.y + bottomRight.y);
  }

  @Override
  public void draw(Canvas canvas) {
    canvas.save();
    // The exact centre keeps fractions that the integer centre drops, e.g. Rect(8, 12, 48, 33)
    // pivots at y 22.5 rather than 22.
    canvas.rotate(element.layout.rotation, bounds.exactCenterX(), bounds.exactCenterY());

    paint.setStrokeWidth(element.strokeWidth);

    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(element.strokeColor);
    canvas.drawRect(bounds, paint);

    paint.setStyle(Paint.Style.FILL);
    paint.setColor(element.fillColor);
    canvas.drawRect(bounds, paint);

    canvas.restore();
  }

}
