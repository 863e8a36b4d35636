/*
 * Draws the covered text unchanged but makes layout reserve a fixed number of extra pixels after
 * it. This creates a visual gap without inserting a character into the text.
 */
package creditcard.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import kotlin.jvm.internal.Intrinsics;

public final class FixedWidthSpan extends ReplacementSpan {
    public final int width;

    public FixedWidthSpan(int width) {
        this.width = width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        canvas.drawText(text, start, end, x, (float) y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        float[] widths = new float[(end - start)];
        paint.getTextWidths(text, start, end, widths);
        int textWidth = this.width;
        for (float f : widths) {
            // Each glyph width is truncated before summing: width 15 with two glyphs of 9.6 gives
            // 15 + 9 + 9 = 33.
            textWidth += (int) f;
        }
        return textWidth;
    }
}
