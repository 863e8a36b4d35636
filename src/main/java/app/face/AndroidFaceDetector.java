/*
 * Adapts the Android media face detector to the SDK's FaceDetector interface. Each frame is
 * searched for at most one face, and that face's eye distance becomes a relative face size and a
 * square bounding box. The platform detector is created on the first frame and reused for every
 * later call.
 */
package app.face;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import com.jallelor.sdk.face.FaceDetector;
import com.jallelor.sdk.face.model.FaceFeature;
import com.jallelor.sdk.logging.IPLog;

public class AndroidFaceDetector implements FaceDetector {

    public static final String TAG = "\uD83D\uDC71 " + AndroidFaceDetector.class.getSimpleName();

    public android.media.FaceDetector androidDetector;

    @Override
    public FaceFeature detectFace(Bitmap frame) {
        if(null==androidDetector) {
            // The detector is sized from the first frame only, so later frames with other
            // dimensions reuse this instance.
            androidDetector = new android.media.FaceDetector(frame.getWidth(), frame.getHeight(), 1);
        }
        final android.media.FaceDetector.Face[] faces = new android.media.FaceDetector.Face[1];
        // findFaces needs an RGB_565 bitmap, so it receives a converted immutable copy and the
        // caller's frame is left unchanged.
        androidDetector.findFaces(frame.copy(Bitmap.Config.RGB_565, false), faces);

        FaceFeature faceFeature = null;
        if(null!=faces[0]) {
            final float eyeDist = faces[0].eyesDistance();
            final int hOffset = Math.min(frame.getWidth(), frame.getHeight());
            // This is the face size relative to the frame's shorter side: eyes 50 px apart in a
            // 640x480 frame give 50 / 480 * 2.4 = 0.25.
            final double faceSize = (eyeDist / hOffset) * 2.4;
            final float w = (float) (faces[0].eyesDistance() * 2.4);
            final PointF midPoint = new PointF();
            faces[0].getMidPoint(midPoint);
            // The box is a square of side 2.4 times the eye distance, centred between the eyes, so
            // a 50 px eye distance gives a 120 px square.
            final RectF faceRect = new RectF(midPoint.x - w / 2, midPoint.y - w / 2, midPoint.x + w / 2, midPoint.y + w / 2);

            IPLog.v(TAG, "Face found of size " + faceSize);

            faceFeature = new FaceFeature(faceSize, faceRect, null);
        }
        else {
            IPLog.v(TAG, "No face found");
        }

        return faceFeature;
    }

    @Override
    public void setOmega(double omega) {

    }

    @Override
    public void release() {

    }
}
