package com.norrilin.acuantfacecapture.overlays;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.vision.CameraSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its graphics over the camera preview, scaling preview coordinates to the view (the front
 * camera's picture mirrored); the graphics and preview size are guarded by lock.
 */
public class FacialGraphicOverlay extends View {

    public final Object lock = new Object();
    public final List<Graphic> graphics = new ArrayList<>();
    public int previewWidth;
    public int previewHeight;
    public float horizontalScale = 1.0F;
    public float verticalScale = 1.0F;
    public int cameraFacing = CameraSource.CAMERA_FACING_BACK;

    public FacialGraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void add(Graphic graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public void setPreviewSize(int width, int height, int facing) {
        synchronized (lock) {
            previewWidth = width;
            previewHeight = height;
            cameraFacing = facing;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            if (previewWidth != 0 && previewHeight != 0) {
                horizontalScale = canvas.getWidth() / (float) previewWidth;
                verticalScale = canvas.getHeight() / (float) previewHeight;
            }
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }

    /** One item drawn on the overlay, in preview coordinates. */
    public abstract static class Graphic {
        public final FacialGraphicOverlay overlay;

        public Graphic(FacialGraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public float scaleX(float horizontal) {
            return horizontal * overlay.horizontalScale;
        }

        public float scaleY(float vertical) {
            return vertical * overlay.verticalScale;
        }

        /** The front camera's picture is mirrored, so its x runs from the right edge. */
        public float translateX(float x) {
            return overlay.cameraFacing == CameraSource.CAMERA_FACING_FRONT ? overlay.getWidth() - scaleX(x) : scaleX(x);
        }
    }
}
