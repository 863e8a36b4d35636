/*
 * Builds a closed path from a polygon element's points, scaling each point on every draw rather
 * than caching bounds. Rotation is about the mean of the scaled vertices, and the path is then
 * stroked and filled with the shared paint.
 */
package app.proof.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;

import app.capture.flash.element.PolygonElement;

import java.util.Collections;
import java.util.List;

/**
 * Draw the {@link PolygonElement}.
 */
public class PolygonShape extends ScaledShape {

    public PolygonElement element;

    public PolygonShape(PolygonElement element, int scaleX, int scaleY) {
        super(scaleX, scaleY);
        this.element = element;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // A read-only view over the element's list, so iteration here cannot alter it.
        List<PointF> points = Collections.unmodifiableList(element.points);
        // With no points nothing is drawn and no rotation applied, yet the save taken above is
        // still matched by the restore below.
        if (points.size() > 0) {
            // Draw the individual edges
            Path  path = new Path();
            float cx   = 0;
            float cy   = 0;
            boolean first = true;
            for (PointF point : points) {
                // Each vertex is truncated to whole pixels before it enters both the path and the
                // centre sums.
                Point scaled = scalePoint(point.x, point.y);
                cx += scaled.x;
                cy += scaled.y;
                if (first) {
                    first = false;
                    path.moveTo(scaled.x, scaled.y);
                } else {
                    path.lineTo(scaled.x, scaled.y);
                }
            }
            path.close();

            // Calculate center
            cx /= points.size();
            cy /= points.size();
            canvas.rotate(element.layout.rotation, cx, cy);

            // Draw
            paint.setStrokeWidth(element.strokeWidth);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(element.strokeColor);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(element.fillColor);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

}
