package com.norrilin.acuantfacecapture;

import af.hesab.app.R;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;
import com.jaltezo.sdk.facecapture.CameraSourcePreview;
import com.norrilin.acuantfacecapture.overlays.FacialGraphicOverlay;

import java.io.IOException;

import app.capture.face.result.FaceStatus;
import app.codec.WhiteLabelUtils;
import app.face.analysis.FaceAnalysisListener;
import app.face.analysis.FaceDetectorProcessor;
import app.face.overlay.FaceOverlayGraphic;
import app.face.ui.CameraPermissionCancelListener;
import app.face.ui.CameraPermissionClickListener;
import app.scan.result.FaceResult;
import app.scan.result.ResultBitmap;

/**
 * The SDK's face capture: the front camera feeds FaceDetectorProcessor and the corner brackets
 * follow the face in its status colour. Once a well-placed face has blinked, its frame goes to
 * ResultBitmap.bitmap and the activity returns result 2. Without camera permission it explains why
 * and asks (request 2); refused, or a camera that can't start, returns RESULT_CANCELED.
 */
public class FaceCaptureActivity extends AppCompatActivity implements FaceAnalysisListener {

    public CameraSourcePreview preview;
    public FacialGraphicOverlay overlay;
    public FaceOverlayGraphic faceGraphic;
    public FaceDetectorProcessor processor;
    public CameraSource cameraSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_capture);
        preview = findViewById(R.id.preview);
        overlay = findViewById(R.id.faceOverlay);
        faceGraphic = new FaceOverlayGraphic(overlay);
        overlay.add(faceGraphic);
        processor = new FaceDetectorProcessor(this, this);
        String[] permissions = {Manifest.permission.CAMERA};
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            createCameraSource();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(WhiteLabelUtils.getString(this, "permission_camera_rationale"))
                    .setPositiveButton(WhiteLabelUtils.getString(this, "ok"), new CameraPermissionClickListener(this, permissions))
                    .setOnCancelListener(new CameraPermissionCancelListener(this, permissions))
                    .show();
        }
    }

    private void createCameraSource() {
        cameraSource = new CameraSource.Builder(this, processor.analyzer)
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
        preview.startRequested = true;
        try {
            preview.startIfReady();
        } catch (IOException | RuntimeException e) {
            cameraSource.release();
            cameraSource = null;
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Size size = cameraSource.getPreviewSize();
        if (size != null) {
            // portrait: the short side across
            overlay.setPreviewSize(Math.min(size.getWidth(), size.getHeight()), Math.max(size.getWidth(), size.getHeight()), cameraSource.getCameraFacing());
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
    public void onDetectionResult(FaceResult result) {
        runOnUiThread(() -> {
            faceGraphic.face = result.region;
            faceGraphic.status = FaceStatus.valueOf(result.status.name());
            overlay.invalidate();
            // hasDocument: the face blinked while held in place
            if (result.status == app.scan.result.FaceStatus.FACE_GOOD_DISTANCE && result.hasDocument && result.image != null && !isFinishing()) {
                ResultBitmap.bitmap = result.image;
                setResult(2);
                finish();
            }
        });
    }
}
