package creditcard.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import n.s.c.j_2;

/**
 * Draws its text unchanged but reports a width padded by a fixed pixel amount, leaving a gap after
 * the text.
 */
public final class FixedWidthSpan extends ReplacementSpan {
    public final int width;

    public FixedWidthSpan(int width) {
        this.width = width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        j_2.e(canvas, "canvas");
        j_2.e(text, "text");
        j_2.e(paint, "paint");
        canvas.drawText(text, start, end, x, (float) y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        j_2.e(paint, "paint");
        j_2.e(text, "text");
        float[] widths = new float[(end - start)];
        paint.getTextWidths(text, start, end, widths);
        int textWidth = this.width;
        for (float f : widths) {
            // Each glyph width is truncated to int before summing, so the total can be slightly
            // below the measured text.
            textWidth += (int) f;
        }
        return textWidth;
    }
}
