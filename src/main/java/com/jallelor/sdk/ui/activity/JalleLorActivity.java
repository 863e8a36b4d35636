/*
 * Runs the capture screen for a claim session. onCreate takes the session from JalleLor.a_4, locks
 * the requested orientation, looks up the views and registers itself as host. It then starts the
 * session by setting a connecting state, arming a 3000 ms connect timeout and opening the socket.
 * ProofState callbacks then drive the UI: onSlow shows the connecting spinner, onLoading updates
 * title, prompt, colors, reticle zoom and a hold countdown, and onDetection draws face shapes and
 * progress. Pausing or going back reports Finished, onStop releases the camera on a separate
 * thread, and finish and onDestroy detach the host.
 */
package com.jallelor.sdk.ui.activity;

import af.hesab.app.R;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.jallelor.sdk.JalleLor;
import com.jallelor.sdk.JalleLorException;
import com.jallelor.sdk.cameray.Orientation;
import com.jallelor.sdk.graphics.gpuimage.GPUImageView;
import com.jallelor.sdk.logging.IPLog;
import com.jallelor.sdk.ui.views.OvalView;
import com.jallelor.sdk.ui.views.ProgressView;
import com.jallelor.sdk.ui.views.ReticleView;
import com.jallelor.sdk.ui.views.ShapesView;

import internal.iproov.sdk.camera.release.CameraHolder;
import internal.iproov.sdk.camera.release.ReleaseCameraTask;
import internal.iproov.sdk.display.ScreenController;
import internal.iproov.sdk.display.WindowHelper;
import app.logging.ClaimClient;
import app.prefs.AppPrefs;
import app.capture.ClaimSession;
import app.capture.TimeoutTimer;
import app.capture.flash.FlashState;
import app.proof.state.FaceStatus;
import app.proof.state.ProofState;
import app.ui.CaptureActivityHost;
import internal.iproov.sdk.ui.activity.HoldTimer;
import sdk.common.support.helpers.Helpers;


/**
 * Capture screen for a claim session. The session is taken from JalleLor.session and must already
 * exist before onCreate, which dereferences it at once.
 */
public final class JalleLorActivity extends Activity implements CaptureActivityHost, ProofState.StateListener {
    public static final String TAG = JalleLorActivity.class.getSimpleName();

    /**
     * Copied from the session's holder callback in onCreate; its options drive orientation,
     * colors, font, icon and the screenshot policy.
     */
    public JalleLor.Config config;

    /**
     * Queried in onCreate for the debug flag that shows the debug text and the histogram preview.
     */
    public AppPrefs helper;
    public ScreenController screenController;
    public ClaimSession session;
    public WindowHelper windowHelper;
    /**
     * When true, the next onPause does not report Finished; onPause resets it to false every time,
     * so one setting covers only one pause.
     */
    public boolean skipPauseEvent = false;

    //============================================================================================
    // Gesture detection
    //============================================================================================

    public GestureDetector gestureDetector;
    /**
     * Non-null only while a READY hold is counting down; onLoading starts it, and a tap, a
     * non-READY status or onDestroy cancels it and sets it back to null.
     */
    public CountDownTimer countDownTimer;

    public class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (countDownTimer != null) {
                // A tap cancels the hold countdown and clears the field, so the next READY status in
                // onLoading starts a fresh timer.
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // Flashing starts on every confirmed single tap, whether or not a hold countdown was
            // running.
            session.startFlashing();
            return true;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When the detector reports the event handled, super is skipped and the views never
        // receive it; otherwise dispatch proceeds as usual.
        return gestureDetector.onTouchEvent(event) || super.dispatchTouchEvent(event);
    }

    //============================================================================================
    // Permission handling
    //============================================================================================

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2001 is handled; an empty result array, as for an interrupted request,
        // is ignored, so no preview starts and no error is reported.
        if (requestCode == 2001 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                IPLog.d(TAG, "Camera permission granted");
                session.cameraController.startPreview();
            } else {
                IPLog.d(TAG, "Camera permission denied");
                ClaimSession deniedSession = session;
                // A denial is reported as a JalleLorException with reason CAMERA_PERMISSION_DENIED
                // through the session's state machine, using the session's own context.
                Helpers.reportError(
                        new JalleLorException(deniedSession.context, JalleLorException.Reason.CAMERA_PERMISSION_DENIED, (String) null),
                        deniedSession.stateMachine
                );
            }
        }
    }

    //============================================================================================
    // Activity Lifecycle overrides
    //============================================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The session must already be set in JalleLor.a_4; a null value makes the next line throw
        // before super.onCreate runs.
        session = JalleLor.a_4;
        config = session.holder.callback.config;
        // Orientation is requested before super.onCreate; getScreenOrientation throws for any
        // orientation outside the four it handles, which aborts onCreate.
        setRequestedOrientation(getScreenOrientation(config.options.orientation));

        super.onCreate(savedInstanceState);

        helper = new AppPrefs(this);
        // Touches reach this detector from dispatchTouchEvent, and confirmed single taps go on to
        // TapListener.
        gestureDetector = new GestureDetector(this, new TapListener());

        setContentView(R.layout.jallelor__activity_jallelor);

        // All views are looked up before the host is registered and the session started, because
        // the state callbacks use these fields without null checks.
        ovalView = findViewById(R.id.jallelor__ovalView);
        gpuImageView = findViewById(R.id.jallelor__gpuImageView);

        debugTextView = findViewById(R.id.jallelor__textViewDebug);
        shapesView = findViewById(R.id.jallelor__shapesView);
        histogramPreview = findViewById(R.id.jallelor__imageHistogramPreView);
        progressView = findViewById(R.id.jallelor__progressBarCaptureBottom);

        logoImageView = findViewById(R.id.jallelor__imageViewLogoTop);

        titleTextView = findViewById(R.id.jallelor__titleTextView);
        promptTextView = findViewById(R.id.jallelor__promptTextView);
        reticleView = findViewById(R.id.jallelor__reticleView);
        connectingProgressBar = findViewById(R.id.jallelor__connecting_progressBar);

        session.setActivityHost(this);

        // start the session: report connecting, arm the connect timeout and open the socket
        ClaimSession startingSession = session;
        IPLog.i(ClaimSession.TAG, "Starting!");
        // SlowWarning(false) is the state that onSlow renders with the plain connecting prompt
        // rather than the slow one.
        startingSession.stateMachine.setState(new ProofState.SlowWarning(false));
        ClaimClient client = startingSession.claimClient;
        IPLog.d(ClaimClient.TAG, "Connecting...");
        // The cast requires the client's listener to be a ClaimSession.CaptureLifecycle; the 3000
        // ms timer with 1000 ms ticks is stored on that listener's session before the socket
        // connects.
        ClaimSession listenerSession = ((ClaimSession.CaptureLifecycle) client.listener).claimSession;
        listenerSession.timer = new TimeoutTimer(listenerSession, 3000L, 1000L).start();
        client.socket.connect();

        // Outside portrait the title is limited to one line.
        if (!config.options.orientation.isPortrait()) {
            titleTextView.setMaxLines(1);
        }

        // INVISIBLE rather than GONE keeps the debug views' layout space whether or not debug is
        // on.
        debugTextView.setVisibility(helper.isDebugEnabled() ? View.VISIBLE : View.INVISIBLE);
        histogramPreview.setVisibility(helper.isDebugEnabled() ? View.VISIBLE : View.INVISIBLE);
        ovalView.setStrokeColor(config.options.strokeColorDefault);
        ovalView.setReticleView(reticleView);
        // The logo stays hidden until onLoading, which shows it only when an icon resource is
        // configured.
        logoImageView.setVisibility(View.INVISIBLE);

        int fontResourceId = config.options.fontResId;
        Typeface typeface = null;

        // A font id of -1 means no custom font; a failed lookup is logged and rethrown as a
        // RuntimeException, ending onCreate, while a null result leaves the default typeface in
        // place.
        if (fontResourceId != -1) {
            try {
                typeface = ResourcesCompat.getFont(this, fontResourceId);
            } catch (RuntimeException exception) {
                IPLog.w("case", "Font resource not found");
                throw new RuntimeException("Font resource not found");
            }
        }

        if (typeface != null) {
            TextView prompt = promptTextView;
            if (prompt != null) {
                prompt.setTypeface(typeface);
                // OR-ing in the subpixel flag keeps the paint flags already set on the view.
                prompt.setPaintFlags(prompt.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            }

            TextView title = titleTextView;
            if (title != null) {
                title.setTypeface(typeface);
                title.setPaintFlags(title.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            }
        }

        windowHelper = new WindowHelper(getWindow());
        screenController = new ScreenController(this);

        // FLAG_SECURE blocks screenshots and display on non-secure screens unless the options
        // allow screenshots.
        if (!config.options.allowScreenshots) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        }
        // Keep-screen-on is set both as a window flag and through the helper; onStop clears both.
        windowHelper.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        windowHelper.setKeepScreenOn(true);
    }

    private int getScreenOrientation(Orientation orientation) {
        switch (orientation) {
            case PORTRAIT:
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            case REVERSE_PORTRAIT:
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            case LANDSCAPE:
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            case REVERSE_LANDSCAPE:
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            default:
                throw new IllegalStateException("Undefined Orientation");
        }
    }

    @Override
    public void onPause() {
        // called when e.g. Home button pressed.
        if (session != null && !isFinishing() && !skipPauseEvent) {
            session.stateMachine.setState(new ProofState.Finished());
        }
        skipPauseEvent = false;
        super.onPause();
    }

    @Override
    public void onStop() {
        IPLog.d(TAG, "*** onStop() ***");
        // The camera holder belongs to the renderer; it is released on a new thread so onStop does
        // not wait for it, and nothing happens when no camera was attached.
        CameraHolder cameraHolder = gpuImageView.gpuImage.renderer.cameraHolder;
        if (cameraHolder != null) {
            new Thread(new ReleaseCameraTask(cameraHolder)).start();
        }
        windowHelper.setKeepScreenOn(false);
        windowHelper.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    @Override
    public void finish() {
        // Detaching the host first stops session callbacks from reaching this activity once it is
        // finishing; onDestroy detaches again, which also covers a destroy without finish.
        session.setActivityHost(null);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        if (session != null) {
            // Finished is reported before the default handling finishes the activity, so the
            // onPause that follows sees isFinishing and does not report it a second time.
            session.stateMachine.setState(new ProofState.Finished());
        }
        super.onBackPressed();
    }


    @Override
    public void onState(ProofState state) { }

    @Override
    public void onDetection(ProofState.Detection detection) {

        final FlashState face = detection.face;
        // A null face means nothing was found: the screen returns to scanning, the oval turns
        // white with its reticle hidden, the title's container is hidden and the prompt's
        // container loses its background.
        if (face == null) {
            // No face found
            screenController.setScreen(ScreenController.Screen.SCANNING);
            showPrompt(R.string.jallelor__prompt_scanning);

            ovalView.setStrokeColor(ContextCompat.getColor(this, R.color.jallelor__white));
            ovalView.setReticleHidden(true);
            ((View) titleTextView.getParent()).setVisibility(View.INVISIBLE);
            ((View) promptTextView.getParent()).setBackgroundColor(Color.TRANSPARENT);
        } else {
            shapesView.setShapes(face);

            // If faceSize runs from 0 to 1, the score runs from 33.3 to 99.9 before truncation: 0
            // gives 33, 0.5 gives 66 and 1.0 gives 99. The 33 floor matches the value that READY
            // animates to in onLoading.
            int score = (int) (detection.faceSize * 66.6 + 33.3);
            progressView.animateProgress(score, detection.indexInRoll);
        }
    }

    @Override
    public void onLoading(ProofState.Loading loading) {

        final String label = loading.label;
        // A null label leaves the title and the spinner as they are.
        if (label != null) {
            connectingProgressBar.setVisibility(View.GONE);
            titleTextView.setVisibility(View.VISIBLE);

            // only speak if text changed
            if (!label.equals(titleTextView.getText().toString())) {
                titleTextView.announceForAccessibility(label);
            }
            titleTextView.setText(label);
        }

        // The logo is set once, the first time a configured icon is seen while the logo is not yet
        // visible.
        if (logoImageView.getVisibility() != View.VISIBLE && config.options.iconResId != -1) {
            logoImageView.setVisibility(View.VISIBLE);
            logoImageView.setImageResource(config.options.iconResId);
        }

        FaceStatus status = loading.status;
        switch (status) {
            case READY: {
                // The hold timer (2000 ms, 1000 ms ticks) starts only once per READY streak, and
                // progress fills to 33 over the same 2000 ms.
                if (countDownTimer == null) {
                    countDownTimer = new HoldTimer(this, 2000L, 1000L).start();
                    progressView.animateProgress(33, 2000L);
                }
                ovalView.setStrokeColor(config.options.strokeColorActive);

                // zoom the reticle in unless it already is
                ReticleView reticle = reticleView;
                if (reticle.zoomState != ReticleView.ZoomState.ZOOMED_IN) {
                    reticle.zoomState = ReticleView.ZoomState.ZOOMED_IN;
                    // A running zoom-out is ended before the zoom-in starts so the two animators
                    // never run together; the zoomState check makes repeated READY updates no-ops.
                    if (reticle.zoomOutAnimator.isRunning()) {
                        reticle.zoomOutAnimator.end();
                    }
                    reticle.zoomInAnimator.start();
                }

                screenController.setScreen(ScreenController.Screen.READY);
                break;
            }
            default: {
                // Any status other than READY cancels the hold and quickly resets progress to 0.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                    // Progress is reset only when a countdown was actually cancelled, so repeated
                    // non-READY updates do not restart the animation.
                    progressView.animateProgress(0, 100L);
                }
                ovalView.setStrokeColor(config.options.strokeColorInactive);

                // zoom the reticle out unless it already is
                ReticleView reticle = reticleView;
                if (reticle.zoomState == ReticleView.ZoomState.ZOOMED_OUT) {
                    // This break only leaves the switch, so the prompt below still updates when
                    // the reticle is already zoomed out.
                    break;
                }
                reticle.zoomState = ReticleView.ZoomState.ZOOMED_OUT;
                if (reticle.zoomInAnimator.isRunning()) {
                    reticle.zoomInAnimator.end();
                }
                reticle.zoomOutAnimator.start();
                break;
            }
        }

        int promptTextResId;
        // Statuses without a prompt here return early and leave the current prompt text unchanged.
        switch (status) {
            case READY:
                promptTextResId = R.string.jallelor__prompt_get_ready;
                break;
            case HOLD_STILL:
                promptTextResId = R.string.jallelor__prompt_hold_still;
                break;
            case TOO_FAR:
                promptTextResId = R.string.jallelor__prompt_too_far;
                break;
            case TOO_CLOSE:
                promptTextResId = R.string.jallelor__prompt_too_close;
                break;
            case TOO_BRIGHT:
                promptTextResId = R.string.jallelor__prompt_too_bright;
                break;
            case ROLL_TOO_LOW:
                promptTextResId = R.string.jallelor__prompt_roll_too_low;
                break;
            case YAW_TOO_HIGH:
                promptTextResId = R.string.jallelor__prompt_yaw_too_high;
                break;
            case YAW_TOO_LOW:
                promptTextResId = R.string.jallelor__prompt_yaw_too_low;
                break;
            case PITCH_TOO_LOW:
                promptTextResId = R.string.jallelor__prompt_pitch_too_low;
                break;
            case PITCH_TOO_HIGH:
                promptTextResId = R.string.jallelor__prompt_pitch_too_high;
                break;
            default:
                return;
        }
        showPrompt(promptTextResId);
    }

    @Override
    public void onRejected(ProofState.Rejected rejected) {

    }
    @Override
    public void onProgress(ProofState.Progress progress) {
    }

    @Override
    public void onSlow(ProofState.SlowWarning slowWarning) {
        // The title is hidden in favour of the spinner until onLoading brings a label; the slow
        // flag chooses between the slow and the normal connecting prompt.
        titleTextView.setVisibility(View.GONE);
        connectingProgressBar.setVisibility(View.VISIBLE);
        showPrompt(slowWarning.slow ?
                R.string.jallelor__prompt_connecting_slow :
                R.string.jallelor__prompt_connecting
        );
    }

    @Override
    public void onFinished(ProofState.Finished finished) {
    }

    @Override
    public void onFailed(ProofState.Failed failed) {
    }

    //============================================================================================
    // Internal and Util
    //============================================================================================

    public void showPrompt(int promptTextResId) {
        // An id of -1 clears the prompt without an announcement; any other id is announced for
        // accessibility only when its text differs from what is shown, so repeated statuses are
        // not spoken again.
        if (promptTextResId != -1 && !getString(promptTextResId).equals(promptTextView.getText().toString())) {
            promptTextView.announceForAccessibility(getString(promptTextResId));
        }

        if (promptTextResId == -1) {
            promptTextView.setText("");
        } else {
            promptTextView.setText(promptTextResId);
        }
    }

    @Override
    public void onDestroy() {
        // The host is detached and any running hold countdown is cancelled, so no timer callbacks
        // arrive after destruction.
        session.setActivityHost(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Looked up in onCreate from the capture layout; the callbacks use these views without null
     * checks, so each must exist in that layout.
     */
    public ImageView logoImageView;
    public TextView titleTextView;
    public TextView promptTextView;

    public ReticleView reticleView;
    public ProgressBar connectingProgressBar;

    public GPUImageView gpuImageView;
    public OvalView ovalView;

    public ShapesView shapesView;

    public ProgressView progressView;
    public ImageView histogramPreview;

    public TextView debugTextView;
}
