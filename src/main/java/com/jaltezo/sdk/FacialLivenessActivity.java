package com.jaltezo.sdk;

import af.hesab.app.R;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.material.snackbar.Snackbar;
import com.jaltezo.sdk.facecapture.CameraSourcePreview;
import com.jaltezo.sdk.facecapture.FacialGraphicOverlay;

import java.io.IOException;

import app.capture.face.result.FaceResult;
import app.capture.face.result.FaceStatus;
import app.codec.WhiteLabelUtils;
import app.face.capture.FaceGuidanceDetector;
import app.face.capture.FaceResultCallback;
import app.scan.result.ResultBitmap;
import app.ui.flow.PermissionRequestListener;

/**
 * The journey's selfie step: the front camera feeds FaceGuidanceDetector and the oval overlay shows its
 * status. Once a well-placed face has been held through the countdown, its frame goes to
 * ResultBitmap.bitmap and the activity returns result 2. Without camera permission it asks for it
 * (request 2); refused, or a camera that can't start, returns RESULT_CANCELED.
 */
public class FacialLivenessActivity extends AppCompatActivity implements FaceResultCallback {
    /** Seconds a well-placed face must be held. */
    static final int HOLD_SECONDS = 2;

    public CameraSourcePreview preview;
    public FacialGraphicOverlay overlay;
    public FaceGuidanceDetector guidance;
    public CameraSource cameraSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facial_liveness);
        preview = findViewById(R.id.preview);
        overlay = findViewById(R.id.faceOverlay);
        overlay.state = FaceStatus.NONE;
        guidance = new FaceGuidanceDetector(this, this, HOLD_SECONDS);
        String[] permissions = {Manifest.permission.CAMERA};
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            createCameraSource();
        } else {
            Snackbar.make(overlay, WhiteLabelUtils.getString(this, "permission_camera_rationale"), Snackbar.LENGTH_INDEFINITE)
                    .setAction(WhiteLabelUtils.getString(this, "ok"), new PermissionRequestListener(this, permissions))
                    .show();
        }
    }

    private void createCameraSource() {
        cameraSource = new CameraSource.Builder(this, guidance.getDetector())
                .setFacing(CameraSource.CAMERA_FACING_FRONT)
                .setRequestedPreviewSize(640, 480)
                .setRequestedFps(30f)
                .build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCamera();
    }

    private void startCamera() {
        if (cameraSource == null) return;
        preview.cameraSource = cameraSource;
        preview.graphicOverlay = overlay;
        preview.startRequested = true;
        try {
            preview.startIfReady();
        } catch (IOException | RuntimeException e) {
            cameraSource.release();
            cameraSource = null;
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cameraSource != null) cameraSource.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraSource != null) cameraSource.release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 2) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            createCameraSource();
            startCamera();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onFaceResult(FaceResult faceResult) {
        runOnUiThread(() -> {
            overlay.state = faceResult.status;
            overlay.invalidate();
            // trackingId carries the countdown: 0 once the face was held long enough
            if (faceResult.status == FaceStatus.FACE_GOOD_DISTANCE && faceResult.trackingId == 0 && faceResult.image != null && !isFinishing()) {
                ResultBitmap.bitmap = faceResult.image;
                setResult(2);
                finish();
            }
        });
    }
}
