/*
 * Draws a face guide on the overlay. When style enables ovals and a face is set, it draws an oval
 * around the face box. Otherwise it draws four corner brackets around the face, or around a
 * default region, coloured by status. The scaling helpers and overlay.verticalScale map detector
 * coordinates onto the canvas.
 */
package app.face.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.capture.face.result.FaceStatus;
import app.face.result.OverlayStyle;
import com.google.android.gms.vision.face.Face;

import com.norrilin.acuantfacecapture.overlays.FacialGraphicOverlay;

public final class FaceOverlayGraphic extends FacialGraphicOverlay.Graphic {

    /**
     * Shared across draws: the bracket branch sets the colour from status, and the oval branch
     * draws in whatever colour was last set.
     */
    public final Paint paint;
    public OverlayStyle style;

    /**
     * Fixed canvas-pixel bracket lengths, independent of box size; each line starts 7 / 8.4 ≈ 0.83
     * px beyond its corner.
     */
    public int cornerLengthX = 155;
    public int cornerLengthY = 255;
    public int cornerGap = 7;
    public float gapScale = 8.4f;

    public volatile Face face;
    public FaceStatus status = FaceStatus.NONE;

    public FaceOverlayGraphic(FacialGraphicOverlay overlay) {
        super(overlay);

        paint = new Paint();

        // Uses style.goodColor when a style exists, otherwise the fallback value.
        int faceColor;
        if (style != null) {
            faceColor = style.goodColor;
        } else {
            faceColor = -16711936;
        }

        paint.setColor(faceColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10.0f);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void draw(Canvas canvas) {
        if (style != null && style.ovalEnabled) {
            if (face != null) {
                Face region = face;
                // height holds the mapped centre x; ovalSpaceWidth holds the centre y, scaled
                // directly by overlay.verticalScale rather than through a translate call.
                float ovalSpaceLeft = region.getPosition().x + (region.getWidth() / 2.0F);
                float height = translateX(ovalSpaceLeft);

                Face detectionRegion = face;
                float ovalSpaceWidth = detectionRegion.getPosition().y + (detectionRegion.getHeight() / 2.0F);
                ovalSpaceWidth *= overlay.verticalScale;

                Face detectionRegion2 = face;

                float ovalSpaceHeight = scaleX(detectionRegion2.getWidth() / 2.0F);
                Face detectionRegion3 = face;
                float ovalSpaceRadiusY = scaleY(detectionRegion3.getHeight() / 2.0F);

                // The oval's bounds are the centre plus or minus the horizontal and vertical half
                // sizes.
                float ovalSpaceLeftFinal = (float)(height - ovalSpaceHeight);
                float ovalSpaceTop = (float)(ovalSpaceWidth - ovalSpaceRadiusY);
                canvas.drawOval(ovalSpaceLeftFinal, ovalSpaceTop,
                        height + ovalSpaceHeight,
                        ovalSpaceWidth + ovalSpaceRadiusY, paint);
            }
        } else {

            // Default region without a face: on a 1080x1920 canvas the centre is (540, 1088) with
            // half sizes 270 and 480, giving left 270, right 810, top 608 and bottom 1568.
            float ovalSpaceTop = 0.56666666F * canvas.getHeight();
            float ovalSpaceLeft = canvas.getWidth() / 2.0F;
            float ovalSpaceWidth = canvas.getWidth() / 4.0F;
            float ovalSpaceHeight = canvas.getHeight() / 4.0F;

            if (face != null) {
                Face df = face;
                float pixelLeftX = df.getPosition().x;
                float pixelCenterX = pixelLeftX + (df.getWidth() / 2.0F);
                ovalSpaceLeft = translateX(pixelCenterX);

                Face df2 = face;
                float pixelTopY = df2.getPosition().y;
                float pixelCenterY = pixelTopY + (df2.getHeight() / 2.0F);
                ovalSpaceTop = pixelCenterY * overlay.verticalScale;
                Face df3 = face;
                // The horizontal half size divides by 2.6 instead of 2, so a 260x260 face gets
                // scaleX(100) across but scaleY(130) down.
                ovalSpaceWidth = scaleX(df3.getWidth() / 2.6F);
                Face df4 = face;
                ovalSpaceHeight = scaleY(df4.getHeight() / 2.0F);
            }

            float left = ovalSpaceLeft - ovalSpaceWidth;
            float right = ovalSpaceLeft + ovalSpaceWidth;
            float top = ovalSpaceTop - ovalSpaceHeight;
            float bottom = ovalSpaceTop + ovalSpaceHeight;

            // NONE uses the neutral colour; good distance uses the good colour; the five other
            // statuses share the bad colour.
            switch (status) {
                case NONE:
                    int neutralColor;
                    if (style != null) {
                        neutralColor = style.neutralColor;
                    } else {
                        neutralColor = -16777216;
                    }
                    paint.setColor(neutralColor);
                    break;

                case FACE_ANGLE_TOO_SKEWED:
                case FACE_NOT_IN_FRAME:
                case FACE_MOVED:
                case FACE_TOO_FAR:
                case FACE_TOO_CLOSE:
                    int badColor;
                    if (style != null) {
                        badColor = style.badColor;
                    } else {
                        badColor = -65536;
                    }
                    paint.setColor(badColor);
                    break;

                case FACE_GOOD_DISTANCE:
                    int goodColor;
                    if (style != null) {
                        goodColor = style.goodColor;
                    } else {
                        goodColor = -16711936;
                    }
                    paint.setColor(goodColor);
                    break;
            }

            //Top Left
            canvas.drawLine(left - cornerGap / gapScale, top,
                    left + cornerLengthX, top, paint);
            // Each corner draws a horizontal line and then a vertical line; with the default
            // region, the top-left horizontal reaches x=425 and the top-right starts at x=655.
            canvas.drawLine(left, top - cornerGap / gapScale,
                    left , top + cornerLengthY, paint);

            //Top Right
            canvas.drawLine(right - cornerLengthX, top,
                    right - cornerGap / gapScale, top, paint);
            canvas.drawLine(right, top - cornerGap / gapScale,
                    right, top + cornerLengthY, paint);

            //Bottom Right
            canvas.drawLine(right, bottom - cornerLengthY,
                    right, bottom - cornerGap / gapScale, paint);
            canvas.drawLine(right - cornerLengthX, bottom,
                    right - cornerGap / gapScale, bottom, paint);


            //Bottom Left
            canvas.drawLine(left - cornerGap / gapScale, bottom,
                    left + cornerLengthX, bottom, paint);
            // Drawn upward from the bottom edge, unlike the top corners, whose vertical lines run
            // downward.
            canvas.drawLine(left, bottom - cornerGap / gapScale,
                    left, bottom - cornerLengthY, paint);
        }

    }
}
