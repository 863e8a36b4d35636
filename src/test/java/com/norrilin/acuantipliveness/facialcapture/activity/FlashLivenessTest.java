package com.norrilin.acuantipliveness.facialcapture.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import com.jallelor.sdk.ui.activity.JalleLorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import app.camera.capture.Camera2Controller;
import app.core.model.Credential;
import app.facial.result.FacialCaptureResult;
import app.facial.result.FacialSetupResult;
import app.facial.task.CaptureListener;
import app.facial.task.CaptureTask;
import app.facial.task.SetupListener;
import app.facial.task.SetupTask;
import stubs.liveness.LivenessServer;
import stubs.server.JourneyEndpoints;
import stubs.server.WalletServer;

/** The flash liveness check from its launcher (FacialCaptureActivity) to the result, against the liveness stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlashLivenessTest {
    LivenessServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        server = LivenessServer.start(0);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics characteristics = Shadow.extract(front);
        characteristics.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        characteristics.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("1", front);
    }

    @After
    public void tearDown() {
        Camera2Controller.photo = false;
        server.stop();
    }

    /** Runs the check with the token and returns FacialCaptureActivity's result code. */
    int runCheck(String token) throws InterruptedException {
        Intent start = new Intent(app, FacialCaptureActivity.class).putExtra("ipUrl", server.url())
                .putExtra("userId", "u1").putExtra("token", token);
        ActivityController<FacialCaptureActivity> launcher = Robolectric.buildActivity(FacialCaptureActivity.class, start).setup();
        ActivityController<JalleLorActivity> capture = null;
        for (int i = 0; i < 600 && !launcher.get().isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && capture == null) capture = Robolectric.buildActivity(JalleLorActivity.class, next).setup();
            Thread.sleep(20);
        }
        return shadowOf(launcher.get()).getResultCode();
    }

    @Test
    public void flashCheckPassesAndReturnsTheUser() throws Exception {
        assertEquals(10000, runCheck(server.issueToken()));
    }

    /** A photo held to the camera does not take the flash colours: the server rejects the claim and the check fails. */
    @Test
    public void photoThatDoesNotReflectTheFlashesIsRejected() throws Exception {
        Camera2Controller.photo = true;
        String token = server.issueToken();
        assertEquals(-22, runCheck(token));
        assertEquals("false", server.outcomes.get(token)[0]);
    }

    @Test
    public void claimRejectedByTheServerFails() throws Exception {
        assertEquals(-22, runCheck("not-issued"));
    }

    @Test
    public void deviceWithoutCameraFails() throws Exception {
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).removeCamera("1");
        assertEquals(-22, runCheck(server.issueToken()));
    }

    /** The KYC selfie's flash option: SetupTask's token runs the check, and CaptureTask brings back the passed claim's image. */
    @Test
    public void setupCheckAndCapture() throws Exception {
        WalletServer wallet = WalletServer.start(0);
        JourneyEndpoints.liveness = server;
        Credential.instance = new Credential();
        Credential.instance.subscriptionId = "wallet-kyc";
        Credential.instance.endpoints = new Credential.Endpoints();
        Credential.instance.endpoints.baseUrl = wallet.getUrl() + "journey";
        Object[] got = new Object[2];
        SetupTask setup = new SetupTask(new SetupListener() {
            public void onSetup(FacialSetupResult result) { got[0] = result; }
            public void onError(int code, String message) { got[0] = code; }
        });
        setup.onPostExecute(setup.doInBackground());
        FacialSetupResult result = (FacialSetupResult) got[0];
        assertEquals(server.url(), result.apiEndpoint);
        assertEquals(10000, runCheck(result.token));
        CaptureTask capture = new CaptureTask(result.token, result.userId, new CaptureListener() {
            public void onCaptured(FacialCaptureResult captured) { got[1] = captured; }
            public void onError(int code, String message) { got[1] = code; }
        });
        capture.onPostExecute(capture.doInBackground());
        wallet.stop();
        JourneyEndpoints.liveness = null;
        assertTrue(((FacialCaptureResult) got[1]).passed);
    }
}
