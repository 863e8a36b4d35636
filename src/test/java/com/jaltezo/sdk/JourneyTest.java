package com.jaltezo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import af.hesab.app.R;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.face.Contour;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.Landmark;
import com.jallelor.sdk.ui.activity.JalleLorActivity;
import com.norrilin.acuantcamera.camera.NorrilinCameraActivity;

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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.core.model.Credential;
import app.network2.HesabApiFactory;
import app.ui.flow.LogCallbacks;
import kotlin.Unit;
import stubs.liveness.LivenessServer;
import stubs.server.JourneyEndpoints;
import stubs.server.WalletServer;

/** The identity check from the welcome screen through document, selfie and correction to its end. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JourneyTest {
    private WalletServer server;
    private final String[] completed = new String[1];

    @Before
    public void setUp() throws Exception {
        server = WalletServer.start(0);
        System.setProperty(HesabApiFactory.BASE_URL_PROPERTY, server.getUrl());
        Credential.instance = null;
        LogCallbacks.infoCallback = journeyId -> {
            completed[0] = journeyId;
            return Unit.INSTANCE;
        };
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JourneyEndpoints.UPLOADS.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until network replies and background tasks land. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the journey opened next, started for result. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) throws InterruptedException {
        for (int i = 0; i < 200 && shadowOf(from).peekNextStartedActivityForResult() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Hands the finished screen's result back to the journey. */
    private static void back(MainActivity main, Activity done) throws InterruptedException {
        assertTrue(done.isFinishing());
        shadowOf(main).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        settle();
    }

    /** The document step: its prompt, the camera, then the photo confirmed (handed back by the caller). */
    private static ConfirmationActivity confirmedDocument(MainActivity main) throws InterruptedException {
        UserPromptActivity prompt = next(main, UserPromptActivity.class).get();
        prompt.findViewById(R.id.ok_button).performClick();
        back(main, prompt);
        back(main, next(main, NorrilinCameraActivity.class).get());
        ConfirmationActivity confirmation = next(main, ConfirmationActivity.class).get();
        confirmation.findViewById(R.id.confirmButton).performClick();
        return confirmation;
    }

    /** A face whose box has its top left at (x, y) (gms Face takes the box's centre). */
    private static Face face(float x, float y, float size) {
        return new Face(1, new PointF(x + size / 2, y + size / 2), size, size, 0f, 0f, 0f, new Landmark[0], new Contour[0], 0.9f, 0.9f, 0.5f, 0f);
    }

    /** Without a customer id the service refuses to start a journey: the error is shown and nothing starts. */
    @Test
    public void refusedStartShowsTheError() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("userId", "7");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Error while initializing your journey, please try again or contact customer support if problem persists",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertNull(completed[0]);
    }

    /** An upload that gets no answer keeps the journey at its step and says so. */
    @Test
    public void failedUploadShowsTheError() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("userId", "7").putExtra("customerId", "JALTEZO_CUSTOMER_ID_PLACEHOLDER_2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        ConfirmationActivity confirmation = confirmedDocument(main);
        server.stop();
        back(main, confirmation);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Error processing your journey, please try again or contact customer support if problem persists",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertTrue(JourneyEndpoints.UPLOADS.isEmpty());
    }

    /** The flash liveness choice: after the document, the selfie step runs the flash check against the stand-in and its passed frame is uploaded. */
    @Test
    public void flashLivenessSelfie() throws Exception {
        LivenessServer liveness = LivenessServer.start(0);
        JourneyEndpoints.liveness = liveness;
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics characteristics = Shadow.extract(front);
        characteristics.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        characteristics.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("1", front);

        Intent intent = new Intent(app, MainActivity.class).putExtra("userId", "7").putExtra("customerId", "JALTEZO_CUSTOMER_ID_PLACEHOLDER_1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        Spinner choice = main.findViewById(R.id.main_liveness_spinner);
        assertEquals("Flash liveness", choice.getItemAtPosition(2));
        choice.setSelection(2);
        settle();
        ConfirmationActivity confirmation = confirmedDocument(main);
        back(main, confirmation);

        // the flash check's screen runs to the server's result; the journey then uploads the selfie
        next(main, JalleLorActivity.class);
        for (int i = 0; i < 600 && shadowOf(main).peekNextStartedActivityForResult() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        liveness.stop();
        JourneyEndpoints.liveness = null;
        next(main, UserCorrectionActivity.class);
        assertEquals(2, JourneyEndpoints.UPLOADS.size());
        assertTrue(JourneyEndpoints.UPLOADS.get(1).startsWith("Selfie_2:"));
    }

    @Test
    public void journeyFromWelcomeToVerified() throws Exception {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), WhiteLabelingActivity.class)
                .putExtra("userId", "2").putExtra("customerId", "JALTEZO_CUSTOMER_ID_PLACEHOLDER_1");
        WhiteLabelingActivity welcome = Robolectric.buildActivity(WhiteLabelingActivity.class, launch).setup().get();
        settle();
        assertEquals("A document photo and a selfie, in a few steps", ((TextView) welcome.findViewById(R.id.details)).getText().toString());
        welcome.findViewById(R.id.startJourney).performClick();

        Intent start = shadowOf(welcome).getNextStartedActivityForResult().intent;
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        settle();
        assertEquals(3, MainActivity.getLivenessArrayAdapter(main).getCount());

        // the document step's prompt, then the camera; the first photo is retaken
        UserPromptActivity prompt = next(main, UserPromptActivity.class).get();
        assertEquals("Take a photo of the front of your document", ((TextView) prompt.findViewById(R.id.user_prompt_text_view)).getText().toString());
        prompt.findViewById(R.id.ok_button).performClick();
        back(main, prompt);
        for (int attempt = 1; attempt <= 2; attempt++) {
            back(main, next(main, NorrilinCameraActivity.class).get());
            ConfirmationActivity confirmation = next(main, ConfirmationActivity.class).get();
            assertEquals(attempt, confirmation.frontScanTries);
            confirmation.findViewById(attempt == 1 ? R.id.retryButton : R.id.confirmButton).performClick();
            back(main, confirmation);
        }

        // the selfie: a well-placed face held through the countdown
        FacialLivenessActivity selfie = next(main, FacialLivenessActivity.class).get();
        selfie.guidance.getDetector().setLastBitmap(Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888));
        Detector.Detections<Face> detections = new Detector.Detections<>(new SparseArray<>(), null, true);
        selfie.guidance.onUpdate(detections, face(70, 100, 340));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        selfie.guidance.onUpdate(detections, face(72, 101, 340));
        shadowOf(Looper.getMainLooper()).idle();
        back(main, selfie);

        // the correction page, submitted
        UserCorrectionActivity correction = next(main, UserCorrectionActivity.class).get();
        WebView page = correction.findViewById(R.id.webView);
        shadowOf(page).getWebViewClient().onPageFinished(page, server.getUrl() + "journey/correction/submitted");
        back(main, correction);

        assertTrue(main.isFinishing());
        assertNotNull(completed[0]);
        assertEquals(3, JourneyEndpoints.UPLOADS.size());
        assertEquals(2, server.store.find("users", "id", "2").get("verified").getAsInt());
    }
}
