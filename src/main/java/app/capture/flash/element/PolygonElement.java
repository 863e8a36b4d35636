package app.capture.flash.element;

import android.graphics.PointF;

import java.util.List;

public final class PolygonElement extends OutlinedElement {
    /** Corners in fractions of the view's size. */
    public final List<PointF> points;

    public PolygonElement(Layout layout, float strokeWidth, int strokeColor, int fillColor, List<PointF> points) {
        super(layout, strokeWidth, strokeColor, fillColor);
        this.points = points;
    }
}
