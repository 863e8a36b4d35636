/*
 * Draws a face-capture overlay above the camera preview: registered OverlayGraphic items, a
 * darkening mask with an oval cut out, and a coloured prompt chosen from the current FaceStatus.
 * The preview size arrives through setPreviewSize and the status through setState. onDraw turns
 * the preview size into scaleX and scaleY, which OverlayGraphic.scaleToX uses to map preview
 * coordinates into view coordinates. The lock object guards the preview size and the graphics set,
 * and CameraSourcePreview clears that set under the same lock. Order matters inside onDraw,
 * because the mask's clip stays on the canvas while the prompt is drawn.
 */
package com.jaltezo.sdk.facecapture;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import app.capture.face.result.FaceStatus;
import app.codec.WhiteLabelUtils;

import java.util.HashSet;

public final class FacialGraphicOverlay extends View {

    /**
     * setSize measures this without a null check, so it must never be null; drawStateMessage
     * replaces it on each draw for ordinals 0 to 5.
     */
    public String message;
    public final Rect textBounds;
    public final Path clipPath;
    public FaceStatus state;
    public Paint textPaint;
    public Paint overlayPaint;
    public  Paint clearPaint;
    public Paint outlinePaint;
    public int previewWidth;
    public int previewHeight;
    /**
     * Preview-to-view scale factors; they stay 1.0 until onDraw sees a non-zero preview size.
     */
    public float scaleX ;
    public float scaleY;
    public int cameraFacing;
    /**
     * Guards previewWidth, previewHeight, cameraFacing and graphics, and is shared with
     * CameraSourcePreview.
     */
    public final Object lock;
    public final HashSet<FacialGraphicOverlay.OverlayGraphic> graphics;

    // Darkens everything outside a centred oval covering 70% of the canvas.
    public final void drawMask(Canvas canvas) {
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        // The oval's width always comes from the shorter canvas side and its height from the
        // longer, so it is taller than wide in either orientation; for example, on a 1080x1920
        // canvas it is 756 by 1344, with left 162 and top 288.
        float ovalWidth = (float)Math.min(canvasWidth, canvasHeight) * 0.7F;
        float ovalHeight = (float)Math.max(canvasWidth, canvasHeight) * 0.7F;
        float ovalLeft = ((float)canvasWidth - ovalWidth) / (float)2;
        float ovalTop = ((float)canvasHeight - ovalHeight) / (float)2;
        RectF oval = new RectF(ovalLeft, ovalTop, ovalWidth + ovalLeft, ovalHeight + ovalTop);
        this.clipPath.reset();
        this.clipPath.addOval(oval, Path.Direction.CW);
        // The inverse fill makes the clip the region outside the oval, so drawColor darkens only
        // the area around it; the clip stays in effect for the rest of onDraw.
        this.clipPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        canvas.drawOval(oval, this.overlayPaint);
        canvas.clipPath(this.clipPath);
        canvas.drawColor(Color.parseColor("#A6000000"));
    }

    private final void setSize(float size) {
        this.textPaint.setTextSize(size);
        Paint paint = this.textPaint;
        String text = this.message;
        paint.getTextBounds(text, 0, text.length(), this.textBounds);
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int windowwidth = metrics.widthPixels;
        // The check uses the full display width from system metrics rather than this view's width;
        // when the text is too wide, the size drops to 40 and is not measured again.
        if (windowwidth < textBounds.width()) {
            textPaint.setTextSize(40.0F);
        }

    }

    public final void drawMessage(Canvas canvas, float size, int color) {
        int width = canvas.getWidth();
        float height = canvas.getHeight();
        this.setSize(size);
        // The text is measured again because setSize may have changed its size, so x centres the
        // text actually drawn; for example, a canvas width of 1080 and a text width of 600 give x
        // = 240.
        this.textPaint.getTextBounds(this.message, 0, this.message.length(), this.textBounds);
        float x = ((float)width - (float)this.textBounds.width()) / (float)2;
        this.textPaint.setColor(color);
        String text = this.message;
        // The baseline sits at a tenth of the canvas height; because the mask clip is still
        // active, any text falling inside the oval is clipped away.
        float y = height * 0.1F;
        Paint paint = this.textPaint;
        canvas.drawText(text, x, y, paint);

    }

    public final void drawStateMessage(Canvas canvas) {
        canvas.getWidth();
        canvas.getHeight();

        // The switch uses the ordinal, which is the constant's declaration position in FaceStatus,
        // so reordering that enum changes which prompt appears; ordinals outside 0 to 5 draw no
        // prompt.
        switch(this.state.ordinal()) {
            case 0: {
                Context context = this.getContext();
                this.message = WhiteLabelUtils.getString(context, "align_face_and_blink");
                this.drawMessage(canvas, 60.0F, Color.WHITE);
                break;
            }
            case 1: {
                Context context = this.getContext();
                this.message = WhiteLabelUtils.getString(context, "too_far_away");
                this.drawMessage(canvas, 60.0F, Color.RED);
                break;
            }
            case 2: {
                Context context = this.getContext();
                this.message = WhiteLabelUtils.getString(context, "too_closer");
                this.drawMessage(canvas, 60.0F, Color.RED);
                break;
            }
            case 3: {
                Context context = this.getContext();
                this.message = WhiteLabelUtils.getString(context, "blink");
                // The blink prompt is larger, at 70, and green, while the correction prompts are
                // red.
                this.drawMessage(canvas, 70.0F, Color.GREEN);
                break;
            }
            case 4: {
                Context context = this.getContext();

                this.message = WhiteLabelUtils.getString(context, "hold_steady");
                this.drawMessage(canvas, 60.0F, Color.RED);
                break;
            }
            case 5: {
                Context context = this.getContext();

                this.message = WhiteLabelUtils.getString(context, "move_in_frame");
                this.drawMessage(canvas, 60.0F, Color.RED);
            }
        }
    }

    public final void setState(FaceStatus state) {
        this.state = state;
    }

    public final void setPreviewSize(int width, int height, int cameraFacing) {
        synchronized(this.lock) {
            this.previewWidth = width;
            this.previewHeight = height;
            this.cameraFacing = cameraFacing;
        }

        // postInvalidate schedules a redraw and, unlike invalidate, can be called off the UI
        // thread.
        this.postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized(this.lock) {
            // A zero dimension leaves the previous scale factors in place and avoids dividing by
            // zero; for example, a canvas width of 1080 and a previewWidth of 480 give scaleX =
            // 2.25.
            if (this.previewWidth != 0 && this.previewHeight != 0) {
                float canvasWidth = canvas.getWidth();
                this.scaleX = canvasWidth / (float)this.previewWidth;
                float canvasHeight = canvas.getHeight();
                this.scaleY = canvasHeight / (float)this.previewHeight;
            }
            // HashSet iteration order is unspecified, so overlapping graphics have no fixed
            // stacking; the mask and prompt are drawn after them, on top.
            for (FacialGraphicOverlay.OverlayGraphic graphic : this.graphics) {
                graphic.draw(canvas);
            }
            this.drawMask(canvas);
            this.drawStateMessage(canvas);

        }


    }

    public FacialGraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gives message an initial value so setSize never measures null.
        this.message = WhiteLabelUtils.getString(context, "align_face_and_blink");
        this.textBounds = new Rect();
        this.clipPath = new Path();
        this.state = FaceStatus.NONE;
        this.textPaint = new Paint(5);
        Paint textPaint = this.textPaint;
        textPaint.setColor(Color.WHITE);
        textPaint = this.textPaint;
        textPaint.setTextAlign(Paint.Align.LEFT);

        Paint overlayPaint = new Paint();
        this.overlayPaint =overlayPaint;
        overlayPaint.setColor(Color.TRANSPARENT);
        overlayPaint.setStrokeWidth(1000.0F);
        Paint clearPaint = new Paint();
        this.clearPaint = clearPaint;
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint = this.clearPaint;
        clearPaint.setStrokeWidth(1000.0F);


        this.outlinePaint = new Paint(1);
        Paint outlinePaint = this.outlinePaint;
        outlinePaint.setColor(Color.TRANSPARENT);

        outlinePaint = this.outlinePaint;
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint = this.outlinePaint;
        outlinePaint.setStrokeWidth(30.0F);
        this.lock = new Object();
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.graphics = new HashSet<>();
    }


    public abstract static class OverlayGraphic {
        public final FacialGraphicOverlay overlay;

        public abstract void draw(Canvas canvas);

        /**
         * Uses the overlay's scaleX as of the last onDraw; for example, 100 at scale 2.25 gives
         * 225.
         */
        public final float scaleToX(float value) {
            return value *  (this.overlay.scaleX);
        }


        public OverlayGraphic(FacialGraphicOverlay mOverlay) {
            this.overlay = mOverlay;
        }

    }
}
