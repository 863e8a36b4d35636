package app.face.capture;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.face.Contour;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.Landmark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.capture.face.result.FaceStatus;

/** The selfie guidance statuses for faces in a 480x640 frame (detector callbacks entered directly). */
@RunWith(RobolectricTestRunner.class)
public class FaceGuidanceDetectorTest {

    /** A face with its box's top left at (x, y); gms Face takes the centre. */
    private static Face face(float x, float y, float size, float eulerY, float eulerZ) {
        return new Face(1, new PointF(x + size / 2, y + size / 2), size, size, eulerY, eulerZ, 0f,
                new Landmark[0], new Contour[0], 0.9f, 0.9f, 0.5f, 0f);
    }

    @Test
    public void statusesFollowDistanceFramingAngleAndMovement() {
        List<FaceStatus> seen = new ArrayList<>();
        FaceGuidanceDetector guidance = new FaceGuidanceDetector(RuntimeEnvironment.getApplication(), result -> seen.add(result.status), 2);
        guidance.getDetector().setLastBitmap(Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888));
        Detector.Detections<Face> detections = new Detector.Detections<>(new SparseArray<>(), null, true);
        guidance.onUpdate(detections, face(30, 100, 420, 0, 0));
        guidance.onUpdate(detections, face(140, 200, 200, 0, 0));
        guidance.onUpdate(detections, face(-20, 100, 340, 0, 0));
        guidance.onUpdate(detections, face(70, 100, 340, 20, 0));
        guidance.onUpdate(detections, face(70, 100, 340, 0, 11));
        guidance.onUpdate(detections, face(70, 100, 340, 0, 0));
        guidance.onUpdate(detections, face(90, 100, 340, 0, 0));
        guidance.onMissing(detections);
        assertEquals(Arrays.asList(FaceStatus.FACE_TOO_CLOSE, FaceStatus.FACE_TOO_FAR, FaceStatus.FACE_NOT_IN_FRAME,
                FaceStatus.FACE_ANGLE_TOO_SKEWED, FaceStatus.FACE_ANGLE_TOO_SKEWED, FaceStatus.FACE_GOOD_DISTANCE,
                FaceStatus.FACE_MOVED, FaceStatus.NONE), seen);
    }
}
