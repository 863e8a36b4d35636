/*
 * Renders the covered text followed by a slash that exists only on screen, so the text itself
 * holds no slash character.
 */
package creditcard.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import kotlin.jvm.internal.Intrinsics;

public final class SlashSpan extends ReplacementSpan {
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        StringBuilder sb = new StringBuilder();
        sb.append(text.subSequence(start, end));
        sb.append("/");
        // The slash is drawn right after the covered text, starting at the span's x offset on the
        // baseline y.
        canvas.drawText(sb.toString(), x, (float) y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        float slashWidth = paint.measureText("/", 0, 1);
        // The size includes the slash width so layout leaves room for it; the sum is truncated to
        // int.
        return (int) (paint.measureText(text, start, end) + slashWidth);
    }
}
