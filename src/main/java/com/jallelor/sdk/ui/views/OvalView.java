/*
 * Dims the whole view with a translucent wash of the stroke colour, clears an oval window through
 * it while the reticle is shown, outlines that oval, and stretches every child over the oval's
 * bounding box. onSizeChanged must run before onLayout or onDraw, because it computes boundsRect
 * for the children and the smaller ovalRect for drawing. setStrokeColor recolours both paints and
 * hands the stroke paint to the attached ReticleView. setReticleHidden toggles the cleared window
 * and the reticle's visibility together.
 */
package com.jallelor.sdk.ui.views;

import af.hesab.app.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class OvalView extends ViewGroup {
    public ReticleView reticleView;
    public RectF boundsRect;
    public RectF ovalRect;
    public Paint clearPaint;
    public Paint fillPaint;
    public Paint strokePaint;
    /**
     * Field initialisers run after the superclass constructor, so getContext() is already valid
     * here.
     */
    public int strokeColor = getContext().getResources().getColor(R.color.jallelor__white);
    public boolean reticleHidden;

    public OvalView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // ViewGroup skips onDraw by default; without this the wash and the oval would never be
        // drawn.
        setWillNotDraw(false);
        Paint paint = new Paint();
        this.strokePaint = paint;
        paint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(8.0f);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setColor(this.strokeColor);
        this.strokePaint.setAntiAlias(true);
        Paint paint2 = new Paint();
        this.fillPaint = paint2;
        paint2.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(this.strokeColor);
        // Alpha is set after setColor because setColor replaces the alpha too; 50 of 255 leaves
        // the wash mostly see-through.
        this.fillPaint.setAlpha(50);
        Paint paint3 = new Paint();
        this.clearPaint = paint3;
        paint3.setStyle(Paint.Style.FILL);
        this.clearPaint.setColor(0);
        // CLEAR erases whatever lies under the shape, which is how the oval window is cut out of
        // the wash.
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    // Oval with a 3:4 aspect ratio, sized from the view height and capped at 90% of the width, centred in the view.
    private RectF getRectForOval() {
        float width = getWidth();
        float height = getHeight();
        float aspectRatio = 0.75f;
        float ovalHeight = height * 0.75f;
        float ovalWidth = ovalHeight * 0.75f;
        float maxWidth = 0.9f * width;
        // For a 1080x1920 view, a height of 1440 gives a width of 1080, which is above the 972
        // cap, so the oval becomes 972x1296 at left 54, top 312.
        if (ovalWidth > maxWidth) {
            ovalWidth = maxWidth;
            ovalHeight = maxWidth / aspectRatio;
        }
        float[] size = {ovalWidth, ovalHeight};
        float left = (getWidth() - size[0]) / 2.0f;
        float top = (getHeight() - size[1]) / 2.0f;
        return new RectF(left, top, size[0] + left, size[1] + top);
    }

    @Override
    // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The wash goes first so the clear can cut it, and the outline goes last so it sits on
        // top; the outline is drawn even when no window is cleared.
        canvas.drawRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), this.fillPaint);
        if (!this.reticleHidden) {
            canvas.drawOval(this.ovalRect, this.clearPaint);
        }
        canvas.drawOval(this.ovalRect, this.strokePaint);
    }

    @Override
    // android.view.ViewGroup, android.view.View
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The passed bounds are ignored; every child is placed over boundsRect, truncated to whole
        // pixels.
        for (int index = 0; index < getChildCount(); index++) {
            View childAt = getChildAt(index);
            RectF rectF = this.boundsRect;
            childAt.layout((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        }
    }

    @Override
    // android.view.View
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        this.boundsRect = getRectForOval();
        // Only a copy is inset, so boundsRect keeps the full size for the children while the drawn
        // oval sits 20 pixels inside it.
        RectF rectF = new RectF(this.boundsRect);
        this.ovalRect = rectF;
        rectF.inset(20.0f, 20.0f);
    }

    public void setReticleHidden(boolean hidden) {
        this.reticleHidden = hidden;
        // 8 and 0 are View.GONE and View.VISIBLE.
        int visibility = hidden ? 8 : 0;
        ReticleView reticleView2 = this.reticleView;
        if (reticleView2 != null) {
            reticleView2.setVisibility(visibility);
        }
    }

    public void setReticleView(ReticleView reticleView2) {
        this.reticleView = reticleView2;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        this.strokePaint.setColor(color);
        Paint paint = this.fillPaint;
        int currentColor = this.strokeColor;
        paint.setColor(currentColor);
        // The fill takes the same colour, then alpha 50 is applied again because setColor reset
        // it.
        this.fillPaint.setAlpha(50);
        ReticleView reticleView2 = this.reticleView;
        if (reticleView2 != null) {
            // The reticle keeps this same Paint object, so its lines pick up the new colour when
            // redrawn.
            reticleView2.setPaint(this.strokePaint);
        }
        invalidate();
    }
}
