/*
 * Tracks the largest face in each frame from a FrameRotatingDetector and turns every update into a
 * FaceResult for the listener. The constructor builds the face detector and wraps it in the
 * rotating analyzer. A LargestFaceFocusingProcessor then passes the detector's output back into
 * this tracker. onUpdate stores landmark positions and eye state, and grades the face against the
 * last kept bitmap for size, bounds and movement. It also advances two counters, which set
 * hasDocument once good-distance frames have shown open eyes and then both eyes closed. onMissing
 * and onDone send a FaceResult with default fields.
 */
package app.face.analysis;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;

import app.scan.result.FaceResult;
import app.scan.result.FaceStatus;
import app.face.capture.FrameRotatingDetector;

import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Landmark;
import com.google.android.gms.vision.face.LargestFaceFocusingProcessor;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;

import java.util.HashMap;
import java.util.Map;

public class FaceDetectorProcessor extends Tracker {

    public Context context;
    /**
     * The same object as this, handed to LargestFaceFocusingProcessor so that detections come back
     * to onUpdate.
     */
    public Tracker<Face> self;
    public FaceAnalysisListener listener;
    /**
     * Refreshed only on updates where both eyes count as open, so it can hold a bitmap from an
     * earlier frame; it stays null until the first such update.
     */
    public Bitmap frame;

    public FrameRotatingDetector analyzer;

    /**
     * Keyed by landmark type, holding each landmark's position as a fraction of the face box's
     * width and height.
     */
    public Map<Integer, PointF> lastPoints = new HashMap<>();
    /**
     * Kept between updates so that a reading of -1.0 for an eye reuses the previous state instead
     * of changing it.
     */
    public boolean leftEyeOpen = true;
    public boolean rightEyeOpen = true;
    /**
     * Holds the integer top-left corner of the face box, not its centre, from the last size-OK,
     * in-frame update.
     */
    public Point lastFaceCenter = null;

    /**
     * Each is only incremented from a value of 0 or below and reset to 0, so starting from 0 it
     * never leaves 0..1.
     */
    public int stableFrames;
    public int lostFrames;

    public FaceDetectorProcessor(Context context, FaceAnalysisListener listener) {

        this.listener = listener;
        this.context = context;
        self = this;

        // Detector configuration
        FaceDetector.Builder builder = new FaceDetector.Builder(context);
        builder.setLandmarkType(0);
        builder.setClassificationType(1);
        builder.setTrackingEnabled(true);
        builder.setMode(1);
        builder.setProminentFaceOnly(true);
        builder.setMinFaceSize(0.7F);

        FaceDetector detector = builder.build();

        // The wrapping FrameRotatingDetector fills analyzer.getLastBitmap(), which onUpdate reads for its size checks.
        LargestFaceFocusingProcessor processor = new LargestFaceFocusingProcessor(detector, self);
        analyzer = new FrameRotatingDetector(detector);
        analyzer.setProcessor(processor);

        if (!detector.isOperational()) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            context.registerReceiver(null, filter);
        }

    }

    @Override
    public void onUpdate(Detector.Detections metadata, Object obj) {

        Face faceRegion = (Face) obj;

        FaceStatus currentFaceStatus = FaceStatus.NONE;

        for (Landmark landmark : faceRegion.getLandmarks()) {
            PointF point = landmark.getPosition();
            // Landmarks are stored relative to the region: point (150, 250) with corner (100,
            // 200), width 200 and height 100 gives (0.25, 0.5). A repeated key overwrites the earlier
            // entry.
            float x = (point.x - faceRegion.getPosition().x) / faceRegion.getWidth();
            float y = (point.y - faceRegion.getPosition().y) / faceRegion.getHeight();
            lastPoints.put(landmark.getType(), new PointF(x, y));
        }

        float leftEye = faceRegion.getIsLeftEyeOpenProbability();
        // A probability of -1.0 keeps the previous state; otherwise the eye counts as open only
        // above 0.3, so 0.31 is open and 0.3 is closed.
        boolean leftEyeStatus = leftEye == -1.0F ? leftEyeOpen : leftEye > 0.3F;
        leftEyeOpen = leftEyeStatus;
        float rightEye = faceRegion.getIsRightEyeOpenProbability();
        boolean rightEyeStatus = rightEye == -1.0F ? rightEyeOpen : rightEye > 0.3F;
        rightEyeOpen = rightEyeStatus;

        if (listener != null) {

            // With an eye closed, the older bitmap is graded again; while frame is still null, the
            // status stays NONE.
            if (leftEyeStatus && rightEyeStatus) {
                frame = analyzer.getLastBitmap();
            }

            if (frame != null) {
                float faceX = faceRegion.getPosition().x;
                float faceY = faceRegion.getPosition().y;
                float faceWidth = faceRegion.getWidth();
                float faceHeight = faceRegion.getHeight();

                float frameWidth = frame.getWidth();
                float frameHeight = frame.getHeight();

                double screenPercent = 0.25;
                double faceScreenPercent = 0.55;

                // Area thresholds: for a 480x640 frame (307200 px) a face under 76800 px is too
                // far and over 168960 px is too close, so a 300x300 face (90000) passes and a
                // 250x250 face (62500) is too far.
                if (faceWidth * faceHeight < frameHeight * frameWidth * screenPercent) {
                    currentFaceStatus = FaceStatus.FACE_TOO_FAR;
                } else if (faceWidth * faceHeight > frameHeight * frameWidth * faceScreenPercent) {
                    currentFaceStatus = FaceStatus.FACE_TOO_CLOSE;
                } else {
                    // The whole face box must lie within the frame bitmap; any edge past 0 or past
                    // the frame size gives FACE_NOT_IN_FRAME.
                    boolean isNotOutside = faceX >= 0.0F && faceWidth + faceX <= frameWidth && faceY >= 0.0F && faceHeight + faceY <= frameHeight;

                    if (!isNotOutside) {
                        currentFaceStatus = FaceStatus.FACE_NOT_IN_FRAME;
                    } else {
                        int faceLeft = (int) faceX;
                        int faceTop = (int) faceY;
                        boolean moved;

                        if (lastFaceCenter != null) {
                            // Movement tolerance is 10 px per axis: a last corner of (100,200) and
                            // a new one of (111,200) gives 100 < 101, so moved; the first in-frame
                            // update has no stored corner and never counts as moved.
                            moved = lastFaceCenter.x < faceLeft - 10 || lastFaceCenter.x > faceLeft + 10 || lastFaceCenter.y < faceTop - 10 || lastFaceCenter.y > faceTop + 10;
                        } else {
                            moved = false;
                        }

                        // Updated on every in-frame update, moved or not, so each comparison is
                        // only against the previous update.
                        lastFaceCenter = new Point(faceLeft, faceTop);

                        currentFaceStatus = moved ? FaceStatus.FACE_MOVED : FaceStatus.FACE_GOOD_DISTANCE;
                    }

                }

            }

            FaceResult resp;

            if (currentFaceStatus == FaceStatus.FACE_GOOD_DISTANCE) {

                resp = new FaceResult();
                resp.region = faceRegion;
                resp.status = currentFaceStatus;

                // Trace over good-distance updates: eyes open sets stableFrames from 0 to 1; the
                // next update with both eyes closed sets lostFrames to 1, while any other eye
                // state resets it to 0; every later good update then sets hasDocument.
                if (stableFrames <= 0) {
                    stableFrames = leftEyeStatus && rightEyeStatus ? stableFrames + 1 : 0;
                } else if (lostFrames <= 0) {
                    lostFrames = !leftEyeStatus && !rightEyeStatus ? lostFrames + 1 : 0;
                } else {
                    resp.hasDocument = true;
                }

                // May be a bitmap captured on an earlier update, because closed-eye updates do not
                // refresh frame.
                resp.image = frame;
                listener.onDetectionResult(resp);
            } else {
                // Any status other than good distance restarts the open-then-closed sequence, and
                // the result carries only the status.
                lostFrames = 0;
                stableFrames = 0;

                resp = new FaceResult();
                resp.status = currentFaceStatus;
                listener.onDetectionResult(resp);
            }
        }

    }

    @Override
    public void onNewItem(int i, Object obj) {
        Face region = (Face) obj;
        // Nothing to do for a newly tracked face.
    }

    @Override
    public void onMissing(Detector.Detections metadata) {
        // Carries the default fields (no face, status NONE), which tells the listener that no face
        // is being tracked.
        FaceResult resp = new FaceResult();
        listener.onDetectionResult(resp);
    }

    @Override
    public void onDone() {

        FaceResult resp = new FaceResult();
        listener.onDetectionResult(resp);

    }
}
