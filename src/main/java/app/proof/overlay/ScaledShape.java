/*
 * Base for overlay shapes: holds the integer scale factors and one paint per shape, and maps
 * element coordinates to pixels.
 */
package app.proof.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

public abstract class ScaledShape {

    public int     scaleX;
    public int     scaleY;
    public Paint   paint = new Paint();

    public ScaledShape(int scaleX, int scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public abstract void draw(Canvas canvas);

    public Point scalePoint(float left, float top) {
        // The product is truncated toward zero, e.g. 2.7 × 3 = 8.1 becomes 8 and -0.5 × 3 becomes
        // -1.
        int x = (int) (left * scaleX);
        int y = (int) (top * scaleY);
        return new Point(x, y);
    }

}
