/*
 * Draws a green stroked oval over the face held in faceBox. It converts the face's center and
 * half-size from image coordinates to overlay coordinates and mirrors x for the front camera.
 */
package app.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Camera;

import com.jaltezo.sdk.facecapture.FacialGraphicOverlay;

import com.google.android.gms.vision.face.Face;

public final class FaceOvalGraphic extends FacialGraphicOverlay.OverlayGraphic {

    public final Paint paint = new Paint();

    /**
     * Volatile so a face assigned on another thread is visible to draw, which reads it once so
     * that all four edges come from the same face.
     */
    public volatile Face faceBox;

    public FaceOvalGraphic(FacialGraphicOverlay overlay) {
        super(overlay);
        // -16711936 is 0xFF00FF00, opaque green.
        paint.setColor(-16711936);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10.0F);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void draw(Canvas canvas) {
        Face region = faceBox;
        if (region != null) {

            float x1 = region.getPosition().x + region.getWidth() / 2.0F;
            float x2;
            // the front camera preview is mirrored horizontally
            if (this.overlay.cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // Example: a center x of 200 with scaleX 2 and an overlay width of 1080 gives 1080
                // - 400 = 680.
                x2 = this.overlay.getWidth() - x1 * this.overlay.scaleX;
            } else {
                x2 = this.overlay.scaleX * x1;
            }

            float y1 = region.getPosition().y + region.getHeight() / 2.0F;
            float y2 = y1 * this.overlay.scaleY;

            float halfWidth = scaleToX(region.getWidth() / 2.0F);
            float halfHeight = region.getHeight() / 2.0F * this.overlay.scaleY;

            float left = x2 - halfWidth;

            float top = y2 - halfHeight;

            float right = x2 + halfWidth;
            float bottom = y2 + halfHeight;

            canvas.drawOval(left, top, right, bottom, paint);
        }
    }
}
