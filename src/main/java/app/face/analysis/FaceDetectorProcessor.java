package app.face.analysis;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;

import app.capture.detection.result.FaceResult;
import app.capture.detection.result.FaceStatus;

import d.i.a.b.s.f_2;
import d.i.a.b.s.i.d_2;
import d.i.a.b.s.i.e;

import java.util.HashMap;
import java.util.Map;

public class FaceDetectorProcessor extends f_2 {

    public Context context;
    public f_2<d.i.a.b.s.i.b> self;
    public FaceAnalysisListener listener;
    public Bitmap frame;

    public YuvFaceDetector analyzer;

    public Map<Integer, PointF> lastPoints = new HashMap<>();
    public boolean leftEyeOpen = true;
    public boolean rightEyeOpen = true;
    /**
     * Holds the integer (x, y) from a() of the previous in-frame face. It is null until the first
     * such face.
     */
    public Point lastFaceCenter = null;

    public int stableFrames;
    public int lostFrames;

    public FaceDetectorProcessor(Context context, FaceAnalysisListener listener) {

        this.listener = listener;
        this.context = context;
        self = this;

        // Detector configuration
        d.i.a.b.s.i.c.a builder = new d.i.a.b.s.i.c.a(context);
        builder.c(0);
        builder.b(1);
        builder.e = true;
        builder.e(1);
        builder.c = true;
        builder.d(0.7F);

        d.i.a.b.s.i.c detector = builder.a();

        // The wrapping YuvFaceDetector fills analyzer.bitmap, which d reads for its size checks.
        e processor = new e(detector, self);
        analyzer = new YuvFaceDetector(detector);
        analyzer.f(processor);

        if (!detector.b()) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            context.registerReceiver(null, filter);
        }

    }

    @Override
    public void d(d.i.a.b.s.b.a metadata, Object obj) {

        d.i.a.b.s.i.b faceRegion = (d.i.a.b.s.i.b) obj;

        FaceStatus currentFaceStatus = FaceStatus.NONE;

        for (d_2 landmark : faceRegion.g) {
            PointF point = landmark.a;
            // Landmarks are stored relative to the region: point (150, 250) with corner (100,
            // 200), c 200 and d 100 gives (0.25, 0.5). A repeated key overwrites the earlier
            // entry.
            float x = (point.x - faceRegion.a().x) / faceRegion.c;
            float y = (point.y - faceRegion.a().y) / faceRegion.d;
            lastPoints.put(landmark.b, new PointF(x, y));
        }

        float leftEye = faceRegion.i;
        // A value of -1 keeps the previous eye state; otherwise anything above 0.3 counts as open.
        boolean leftEyeStatus = leftEye == -1.0F ? leftEyeOpen : leftEye > 0.3F;
        leftEyeOpen = leftEyeStatus;
        float rightEye = faceRegion.j;
        boolean rightEyeStatus = rightEye == -1.0F ? rightEyeOpen : rightEye > 0.3F;
        rightEyeOpen = rightEyeStatus;

        if (listener != null) {

            // frame only advances when both eyes are open, so the checks below may use an older
            // bitmap. While frame is null, the status stays NONE.
            if (leftEyeStatus && rightEyeStatus) {
                frame = analyzer.bitmap;
            }

            if (frame != null) {
                float faceX = faceRegion.a().x;
                float faceY = faceRegion.a().y;
                float faceWidth = faceRegion.c;
                float faceHeight = faceRegion.d;

                float frameWidth = frame.getWidth();
                float frameHeight = frame.getHeight();

                double screenPercent = 0.25;
                double faceScreenPercent = 0.55;

                // For a 480x640 frame (307200 px²), an area under 76800 is too far and one over
                // 168960 is too close.
                if (faceWidth * faceHeight < frameHeight * frameWidth * screenPercent) {
                    currentFaceStatus = FaceStatus.FACE_TOO_FAR;
                } else if (faceWidth * faceHeight > frameHeight * frameWidth * faceScreenPercent) {
                    currentFaceStatus = FaceStatus.FACE_TOO_CLOSE;
                } else {
                    boolean isNotOutside = faceX >= 0.0F && faceWidth + faceX <= frameWidth && faceY >= 0.0F && faceHeight + faceY <= frameHeight;

                    if (!isNotOutside) {
                        currentFaceStatus = FaceStatus.FACE_NOT_IN_FRAME;
                    } else {
                        int faceLeft = (int) faceX;
                        int faceTop = (int) faceY;
                        boolean moved;

                        if (lastFaceCenter != null) {
                            // A shift of more than 10 px on either axis counts as moved: 100 → 111
                            // moves, 100 → 110 does not. The first in-frame face never counts as
                            // moved.
                            moved = lastFaceCenter.x < faceLeft - 10 || lastFaceCenter.x > faceLeft + 10 || lastFaceCenter.y < faceTop - 10 || lastFaceCenter.y > faceTop + 10;
                        } else {
                            moved = false;
                        }

                        // Updated even when moved, so each frame is compared against the one
                        // before it.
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

                if (stableFrames <= 0) {
                    stableFrames = leftEyeStatus && rightEyeStatus ? stableFrames + 1 : 0;
                } else if (lostFrames <= 0) {
                    lostFrames = !leftEyeStatus && !rightEyeStatus ? lostFrames + 1 : 0;
                } else {
                    // hasDocument is set only once both counters are already positive.
                    resp.hasDocument = true;
                }

                resp.image = frame;
                listener.onDetectionResult(resp);
            } else {
                // Any status other than good resets both counters.
                lostFrames = 0;
                stableFrames = 0;

                resp = new FaceResult();
                resp.status = currentFaceStatus;
                listener.onDetectionResult(resp);
            }
        }

    }

    @Override
    public void c(int i, Object obj) {
        d.i.a.b.s.i.b region = (d.i.a.b.s.i.b) obj;
        // Nothing to do for a newly tracked face.
    }

    @Override
    public void b(d.i.a.b.s.b.a metadata) {
        // Each of these callbacks sends a new FaceResult with no fields set here.
        FaceResult resp = new FaceResult();
        listener.onDetectionResult(resp);
    }

    @Override
    public void a() {

        FaceResult resp = new FaceResult();
        listener.onDetectionResult(resp);

    }
}
