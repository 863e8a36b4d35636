/*
 * Draws a text element centred in scaled bounds, rotated about their exact centre. Text and size
 * are copied from the element at construction, while colour and rotation are read from it on each
 * draw.
 */
package app.proof.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import app.capture.flash.element.TextElement;

/**
 * Draws the {@link TextElement}.
 */
public class TextShape extends ScaledShape {

    public TextElement element;
    public Rect        bounds;

    public String text;
    public float  textSize;

    public TextShape(TextElement element, int scaleX, int scaleY) {
        super(scaleX, scaleY);
        this.element = element;

        Point topLeft    = scalePoint(element.layout.left, element.layout.top);
        Point bottomRight = scalePoint(element.layout.width, element.layout.height);
        bounds = new Rect(topLeft.x, topLeft.y, topLeft.x + bottomRight.x, topLeft.y + bottomRight.y);

        // Copied once, so later changes to the element's text or size are not seen by this shape.
        this.text = element.text;
        this.textSize  = element.textSize;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.rotate(element.layout.rotation, bounds.exactCenterX(), bounds.exactCenterY());

        paint.setColor(element.color);
        paint.setStrokeWidth(1f);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);

        // Counts how many leading characters fit in a width equal to scaleX; the count then
        // chooses a slice from the middle of the text.
        int character        = paint.breakText(text, true, scaleX, null);
        // Centres the slice within the string, e.g. 10 characters with 4 fitting give offset 3, so
        // characters 3 to 6 are drawn (end index 7 is exclusive).
        int characterOffset = (text.length() - character) / 2;
        canvas.drawText(text, characterOffset, character + characterOffset, bounds.exactCenterX(), bounds.exactCenterY(), paint);
        canvas.restore();
    }

}
