package com.norrilin.acuantfacecapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Looper;
import android.util.SparseArray;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.face.Contour;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.Landmark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.face.analysis.FaceDetectorProcessor;
import app.scan.result.FaceStatus;
import app.scan.result.ResultBitmap;

@RunWith(RobolectricTestRunner.class)
public class FaceCaptureActivityTest {
    private final Detector.Detections<Face> detections = new Detector.Detections<>(new SparseArray<>(), null, true);

    /** A face whose box has its top left at (x, y), both eyes at the given open probability. */
    private static Face face(float x, float y, float size, float eyesOpen) {
        return new Face(1, new PointF(x + size / 2, y + size / 2), size, size, 0f, 0f, 0f, new Landmark[0], new Contour[0], eyesOpen, eyesOpen, 0.5f, 0f);
    }

    /** A well-placed face that blinks is captured: its frame becomes the result bitmap and the screen returns 2. */
    @Test
    public void blinkingFaceIsCaptured() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FaceCaptureActivity activity = Robolectric.buildActivity(FaceCaptureActivity.class).setup().get();
        Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        activity.processor.analyzer.setLastBitmap(frame);

        activity.processor.onUpdate(detections, face(70, 100, 340, 0.9f));
        activity.processor.onUpdate(detections, face(72, 101, 340, 0.1f));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.capture.face.result.FaceStatus.FACE_GOOD_DISTANCE, activity.faceGraphic.status);
        assertFalse(activity.isFinishing());

        activity.processor.onUpdate(detections, face(72, 101, 340, 0.9f));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(2, shadowOf(activity).getResultCode());
        assertSame(frame, ResultBitmap.bitmap);
    }

    /** Faces under 25% or over 55% of the frame, out of it, or moved more than 10 px are turned away. */
    @Test
    public void placementRules() {
        List<FaceStatus> statuses = new ArrayList<>();
        FaceDetectorProcessor processor = new FaceDetectorProcessor(RuntimeEnvironment.getApplication(), result -> statuses.add(result.status));
        processor.analyzer.setLastBitmap(Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888));

        processor.onUpdate(detections, face(70, 100, 200, 0.9f));
        processor.onUpdate(detections, face(30, 100, 420, 0.9f));
        processor.onUpdate(detections, face(-10, 100, 340, 0.9f));
        processor.onUpdate(detections, face(70, 100, 340, 0.9f));
        processor.onUpdate(detections, face(81, 100, 340, 0.9f));

        assertEquals(Arrays.asList(FaceStatus.FACE_TOO_FAR, FaceStatus.FACE_TOO_CLOSE, FaceStatus.FACE_NOT_IN_FRAME,
                FaceStatus.FACE_GOOD_DISTANCE, FaceStatus.FACE_MOVED), statuses);
    }

    /** Without camera permission the rationale asks for it (request 2); refused, the screen is cancelled. */
    @Test
    public void refusedPermissionCancels() {
        FaceCaptureActivity activity = Robolectric.buildActivity(FaceCaptureActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);

        activity.onRequestPermissionsResult(2, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
