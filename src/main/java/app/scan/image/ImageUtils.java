/*
 * Derives a document's pixel size from its four corner points and estimates its resolution from
 * the longer side. ImageProcessing.detect compares that estimate with minResolution.
 */
package app.scan.image;

import android.graphics.Point;
import android.util.Size;

import com.norrilin.acuantimagepreparation.ZMiniCard;

public class ImageUtils {
    /**
     * Mutable threshold that detect reads on every call; a lower estimate sets error -21.
     */
    public static int minResolution = 600;

    // Longer side in pixels divided by the document's width in inches
    public static int estimateResolution(int width, int height, ZMiniCard.a cardType) {
        int maxResolution = Math.max(width, height);
        double narrowWidth = 3.37;
        if (cardType == ZMiniCard.a.id) narrowWidth = 3.37;
        else if (cardType == ZMiniCard.a.passport) narrowWidth = 4.92;
        // For example, a passport whose longer side is 2100 gives 2100 / 4.92 = 426.8, truncated
        // to 426, which is below 600.
        return (int) (maxResolution / narrowWidth);
    }

    public static int distance(Point p1, Point p2) {
        // The result is truncated toward zero, so a distance of 3.9 becomes 3.
        return (int) (Math.sqrt(Math.pow((double) p1.x - p2.x, 2) + Math.pow((double) p1.y - p2.y, 2)));
    }

    /**
     * The corners must go around the quadrilateral in order. Opposite sides are averaged with
     * integer division, e.g. 1000 and 1003 give 1001. Null or a count other than four gives 0 by
     * 0.
     */
    public static Size getDocumentSize(Point[] corners) {
        if (corners == null) return new Size(0, 0);
        if (corners.length != 4) return new Size(0, 0);
        int horizontalTop = distance(corners[0], corners[1]);
        int verticalRight = distance(corners[1], corners[2]);
        int horizontalBottom = distance(corners[2], corners[3]);
        int verticalLeft = distance(corners[3], corners[0]);
        int horizontal = (horizontalTop + horizontalBottom) / 2;
        int vertical = (verticalRight + verticalLeft) / 2;
        if (horizontal > vertical) {
            return new Size(horizontal, vertical);
        } else {
            return new Size(vertical, horizontal);
        }
    }
}
