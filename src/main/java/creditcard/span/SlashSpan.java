package creditcard.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import n.s.c.j_2;

/**
 * Renders the spanned text followed by a slash without putting the slash into the Editable.
 */
public final class SlashSpan extends ReplacementSpan {
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        j_2.e(canvas, "canvas");
        j_2.e(text, "text");
        j_2.e(paint, "paint");
        StringBuilder sb = new StringBuilder();
        sb.append(text.subSequence(start, end));
        sb.append("/");
        canvas.drawText(sb.toString(), x, (float) y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        j_2.e(paint, "paint");
        j_2.e(text, "text");
        float slashWidth = paint.measureText("/", 0, 1);
        // The width must include the slash that draw adds, or the following text would overlap it.
        return (int) (paint.measureText(text, start, end) + slashWidth);
    }
}
