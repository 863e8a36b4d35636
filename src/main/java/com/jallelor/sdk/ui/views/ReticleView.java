/*
 * Draws four L-shaped corner marks around its own bounds, using a Paint handed in through
 * setPaint, such as the one OvalView passes. The marks sit 4 pixels inside the edges, and each arm
 * is a tenth of the inset height. Two float animators, one zooming from 0 to 20 and one from 20
 * back to 0, report their updates to a ReticleAnimationListener that holds this view. Nothing is
 * drawn until both a size and a paint have been set.
 */
package com.jallelor.sdk.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import sdk.internal.core.ui.animation.ReticleAnimationListener;

public class ReticleView extends View {
    public static final int DEFAULT = 0;
    /**
     * Fallback arm length, used until onSizeChanged derives one from the height.
     */
    public float cornerLength = 120.0f;
    public RectF bounds;
    public RectF insetBounds;
    public Paint strokePaint;
    /**
     * Zoom in runs from 0 to 20 over 200 ms after a 50 ms delay; zoom out runs from 20 to 0 over
     * 100 ms with no delay.
     */
    public ValueAnimator zoomInAnimator = createAnimator(0, 20, 200, 50);
    public ValueAnimator zoomOutAnimator = createAnimator(20, 0, 100, 0);
    public ZoomState zoomState = ZoomState.ZOOMED_OUT;

    public enum ZoomState {
        ZOOMED_OUT,
        ZOOMED_IN
    }

    public ReticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final ValueAnimator createAnimator(int from, int to, int duration, int startDelay) {
        ValueAnimator animator = ValueAnimator.ofFloat((float) from, (float) to).setDuration((long) duration);
        animator.addUpdateListener(new ReticleAnimationListener(this));
        animator.setStartDelay((long) startDelay);
        return animator;
    }

    // Draws the two edges meeting at each of the four corners.
    @Override
    public void onDraw(Canvas canvas) {
        if (this.insetBounds != null && this.strokePaint != null) {
            // Each corner gets a vertical and a horizontal arm, both pointing toward the view's
            // interior.
            canvas.drawLine(this.insetBounds.left, this.insetBounds.top, this.insetBounds.left, this.insetBounds.top + this.cornerLength, this.strokePaint);
            canvas.drawLine(this.insetBounds.left, this.insetBounds.top, this.insetBounds.left + this.cornerLength, this.insetBounds.top, this.strokePaint);
            canvas.drawLine(this.insetBounds.left, this.insetBounds.bottom, this.insetBounds.left, this.insetBounds.bottom - this.cornerLength, this.strokePaint);
            canvas.drawLine(this.insetBounds.left, this.insetBounds.bottom, this.insetBounds.left + this.cornerLength, this.insetBounds.bottom, this.strokePaint);
            canvas.drawLine(this.insetBounds.right, this.insetBounds.top, this.insetBounds.right, this.insetBounds.top + this.cornerLength, this.strokePaint);
            canvas.drawLine(this.insetBounds.right, this.insetBounds.top, this.insetBounds.right - this.cornerLength, this.insetBounds.top, this.strokePaint);
            canvas.drawLine(this.insetBounds.right, this.insetBounds.bottom, this.insetBounds.right, this.insetBounds.bottom - this.cornerLength, this.strokePaint);
            canvas.drawLine(this.insetBounds.right, this.insetBounds.bottom, this.insetBounds.right - this.cornerLength, this.insetBounds.bottom, this.strokePaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        super.onSizeChanged(w, h, oldWidth, oldHeight);
        this.insetBounds = new RectF(0.0f, 0.0f, (float) w, (float) h);
        // The 4-pixel inset is half of the 8-pixel stroke width OvalView gives its paint, so lines
        // along the edges are not clipped.
        this.insetBounds.inset(4.0f, 4.0f);
        RectF rectF = this.insetBounds;
        // bounds and insetBounds refer to the same RectF.
        this.bounds = rectF;
        // For a 1000-pixel-tall view, the inset height is 992, giving arms of 99.2; only an inset
        // height of exactly zero, that is an 8-pixel view, falls back to 120.
        this.cornerLength = rectF == null ? 120.0f : rectF.height() != 0.0f ? this.bounds.height() * 0.1f : 120.0f;
    }

    public void setPaint(Paint paint) {
        // Stores the reference rather than a copy, so later changes to the caller's Paint also
        // reach these lines once redrawn.
        this.strokePaint = paint;
        invalidate();
    }
}
