/*
 * Runs one face verification claim from start to finish. It wires a camera, a face detector, a
 * lighting analyzer, a flash sequence, a video encoder and a socket-based claim client around a
 * single state holder. The constructor picks a device profile, builds the executors, detector and
 * client, and opens a camera, throwing the SDK exception when none can be opened. Camera callbacks
 * send each frame to lighting analysis and the debug preview, and to the encoder while capture
 * slots remain; the claim client's ready callback builds the flash sequence and the analyzer.
 * State changes flow through stateListener to the bound activity host and to the callbacks object,
 * and terminal states tear the session down through endCapture, so startFlashing proceeds only
 * after onReady and a host-bound onCameraReady have both run.
 */
package app.capture;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import af.hesab.app.R;

import com.jallelor.sdk.JalleLor;
import com.jallelor.sdk.JalleLorException;
import com.jallelor.sdk.cameray.Orientation;
import com.jallelor.sdk.core.claim.ClaimType;
import com.jallelor.sdk.face.FaceDetector;
import com.jallelor.sdk.face.FaceDetectorException;
import com.jallelor.sdk.face.model.FaceFeature;
import com.jallelor.sdk.logging.IPLog;
import com.jallelor.sdk.ui.activity.JalleLorActivity;

import app.capture.flash.FlashLoop;
import app.capture.flash.FlashSequence;
import app.capture.flash.FlashState;
import app.claim.state.ClaimState;
import app.debug.DebugStats;
import app.debug.meter.FrameMeter;
import app.debug.overlay.ColorTrack;
import app.debug.overlay.FlashTrack;
import app.debug.trace.FlashSample;
import app.debug.trace.ProgressSample;
import app.device.DeviceProfile;
import app.device.DeviceProfiles;
import app.encode.EncoderPoller;
import app.encode.FrameBuffer;
import app.encode.FrameEncoder;
import app.face.FloatTriple;
import internal.iproov.sdk.graphics.gpuimage.GPUImageRenderer;
import app.gpu.filter.ColorEntry;
import app.lighting.BaseLightingAnalyzer;
import app.lighting.ContinuousLightingDetector;
import app.lighting.DebugFormatter;
import app.lighting.FormulaException;
import app.lighting.LegacyLightingDetector;
import app.lighting.LightingAnalyzer;
import app.lighting.LuxCalculator;
import app.logging.ClaimClient;
import app.logging.ClientAbortHandler;
import app.logging.NoOpAckHandler;
import app.prefs.AppPrefs;
import app.proof.state.FaceStatus;
import app.proof.state.ProofState;
import app.proof.state.StateDispatcher;
import app.proof.state.StateHolder;
import app.sensor.LightSensor;
import app.sensor.SensorUnavailableException;
import app.camera.core.util.CameraThreads;
import app.threads.ExecutionMode;
import app.threads.ThreadPriority;
import app.ui.CaptureActivityHost;
import camera.api.CameraApi;
import camera.api.CameraApiLevel;
import camera.api.CameraController;
import camera.api.CameraException;
import camera.api.CameraFacing;
import camera.api.CameraFrame;
import camera.api.CameraInfo;
import camera.api.CameraInfoList;
import camera.api.CaptureSettings;
import camera.api.ExifData;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Binds together all of the state needed to run a single jalleLor verification claim.
 *
 * <p><b>Components:</b><ul>
 *   <li>Camera</li>
 *   <li>Rendering</li>
 *   <li>Flashing</li>
 *   <li>Lighting and face detection</li>
 *   <li>Frame encoding</li>
 *   <li>API communication</li>
 *   <li>State</li>
 *   <li>Preferences</li>
 *   <li>Device-specific configuration</li>
 * </ul></p>
 */
public final class ClaimSession {

    /**
     * Only the front lens is searched when the configuration asks for the front camera.
     */
    public static final CameraFacing[] FRONT_ONLY = { CameraFacing.FRONT };
    /**
     * Facings are searched in this order, so an external camera wins over a back camera when both
     * exist.
     */
    public static final CameraFacing[] BACK_OR_EXTERNAL = { CameraFacing.EXTERNAL, CameraFacing.BACK };

    public static final String TAG = ClaimSession.class.getSimpleName();

    public final Context context;
    public final CaptureHolder holder;
    public final JalleLor.b callbacks;

    public final DeviceProfile deviceProfile;
    public final CameraController cameraController;
    public final FaceDetector faceDetector;
    public final ClaimClient claimClient;
    public final ExecutorService processExecutor; // for lighting model tasks
    public final ExecutorService previewExecutor; // for debug info tasks
    public final ExecutorService encoderExecutor; // for frame encoding tasks
    public final FrameMeter frameMeter = new FrameMeter(); // used for debug stats frame per second counter
    public final FrameMeter processMeter = new FrameMeter();
    public final FrameMeter encodeMeter = new FrameMeter();
    public final FrameMeter previewMeter = new FrameMeter();
    public final Throttle throttle = new Throttle(500L); // paces the debug text and preview
    public final FrameBuffer frameQueue = new FrameBuffer(); // used to pass image frames to the encoder
    public final StateHolder stateMachine; // used to manage current state, and update UI
    public final ExposureMetering exposureMetering; // given to the camera and the lighting analyzer
    public final FloatTriple faceTriple;
    /**
     * Each frame that arrives while this is above zero takes one unit and is sent for encoding; at
     * zero, frames skip the encoder.
     */
    public final AtomicInteger pendingCaptures = new AtomicInteger(0);
    public final AppPrefs prefs;

    /** The ID of the claim we want to perform. */
    @NonNull public final String claimId;

    @Nullable public CaptureActivityHost activityHost; // Activity that implements CaptureActivityHost and used to display stuff
    @Nullable public CaptureSettings captureSettings; // provided by the camera once it is ready
    @Nullable public FrameEncoder frameEncoder; // used to encode image frames as video
    @Nullable public LightingAnalyzer lightingAnalyzer; // used to calculate lighting metrics
    @Nullable public ClaimState claimState; // received once the claim client is ready
    @Nullable public FlashSequence flashSequence; // the flash sequence to use for verification, built from the claim state
    @Nullable public LightSensor lightSensor; // used to measure ambient light level
    @Nullable public DebugStats debugStats; // used to render debugging information on top of the camera preview
    @Nullable public CountDownTimer timer; // cancelled once loading begins

    public int frameIndex = 0;
    /**
     * Holds -1 until the first updateProgress call stores the wall-clock time in milliseconds; the
     * slow-streaming message is chosen from the time elapsed since then.
     */
    public long streamStartTime = -1; // timestamp when streaming started

    /**
     * Holds -1 until the first frame arrives, so onFrame skips its gap log for that frame.
     */
    public long lastFrameTime = -1; // timestamp in nanoseconds when the camera frame was rendered.

    public ClaimSession(
            @NonNull final Context context,
            @NonNull final String clientKey,
            @NonNull final String claimId,
            @NonNull final CaptureHolder holder,
            @NonNull final JalleLor.b callbacks
    ) throws JalleLorException {
        this.context = context;
        this.holder = holder;
        this.callbacks = callbacks;
        this.claimId = claimId;

        // Look up a device-specific profile, falling back to a default one
        if (DeviceProfiles.instance == null) {
            // The shared profile registry is created on first use and reused by later sessions.
            DeviceProfiles.instance = new DeviceProfiles();
        }
        final DeviceProfiles profiles = DeviceProfiles.instance;
        Objects.requireNonNull(profiles);
        final String manufacturer = Build.MANUFACTURER;
        final String model = Build.MODEL;
        final String hardware = Build.HARDWARE;
        IPLog.d("do", "Looking for device profile for: " + manufacturer + " | " + model + " | " + hardware);
        DeviceProfile matchedProfile = null;
        // Profiles are tried in list order and the first match wins. A null manufacturer, model or
        // hardware acts as a wildcard, and any field that is set must match case-insensitively.
        // For example, a profile with only the manufacturer set matches every model and board from
        // that maker.
        for (DeviceProfile candidate : profiles.profiles) {
            if (candidate.manufacturer != null && !candidate.manufacturer.equalsIgnoreCase(manufacturer)) continue;
            if (candidate.model != null && !candidate.model.equalsIgnoreCase(model)) continue;
            if (candidate.hardware == null || candidate.hardware.equalsIgnoreCase(hardware)) {
                IPLog.d("do", new StringBuilder("Device profile found: ").append(candidate.manufacturer).append(" | ")
                        .append(candidate.model).append(" | ").append(candidate.hardware).toString());
                matchedProfile = candidate;
                break;
            }
        }
        if (matchedProfile == null) {
            IPLog.d("do", "No device-specific profile found. Returning default device profile. " + manufacturer + " | " + model + " | " + hardware);
            // The fallback profile carries the device's own names and passes null for the three
            // remaining constructor arguments.
            matchedProfile = new DeviceProfile(manufacturer, model, hardware, null, null, null);
        }
        deviceProfile = matchedProfile;

        // Setup executors for image processing tasks
        processExecutor = DebugFormatter.newExecutor("FrameProcessor", ThreadPriority.MEDIUM, ExecutionMode.RUN_TASK_ONLY_IF_IDLE);
        previewExecutor = DebugFormatter.newExecutor("FramePreview", ThreadPriority.MEDIUM, ExecutionMode.QUEUE_MAX_ONE_TASK_REPLACING_IF_BUSY);
        encoderExecutor = DebugFormatter.newExecutor("FrameEncoder", ThreadPriority.LOW, ExecutionMode.QUEUE_TASKS_FIFO);

        // Built from the chosen profile and shared by the camera controller and by both kinds of
        // lighting analyzer.
        exposureMetering = new ExposureMetering(deviceProfile);

        // create a state machine and listen for its state changes
        stateMachine = new StateHolder(stateListener);

        // create Face detector
        try {
            // A detector creation failure surfaces as the SDK exception with reason
            // FACE_DETECTOR_ERROR and aborts construction.
            faceDetector = DebugFormatter.detectorProvider(holder.callback.cameraConfig).getFaceDetector(holder.callback.cameraConfig);
        } catch (final FaceDetectorException exception) {
            throw new JalleLorException(context, JalleLorException.Reason.FACE_DETECTOR_ERROR, exception.getMessage());
        }
        Objects.requireNonNull(holder.callback.cameraConfig);
        faceTriple = new FloatTriple(
                null, null, null
        );
        // claimListener and stateListener are field initializers, so they already exist when
        // passed here; claimListener's callbacks later fill in claimState, flashSequence and
        // lightingAnalyzer.
        claimClient = new ClaimClient(
                context,
                clientKey,
                claimId,
                holder.callback.config,
                claimListener
        );

        // create Light Sensor
        try {
            // A device without a light sensor leaves lightSensor null. Every later use in this
            // class checks for null, so the claim continues without ambient readings.
            lightSensor = new LightSensor(context);
        } catch (SensorUnavailableException exception) {
            IPLog.i(TAG, "Device has no light sensor!");
        }

        // Choose the camera facings to look for, then open the first matching camera
        CameraFacing[] facings;
        // The configured camera picks the default facings; a facing from the device profile
        // replaces them below.
        if (holder.callback.cameraConfig.camera == JalleLor.Camera.FRONT) {
            facings = FRONT_ONLY;
        } else {
            facings = BACK_OR_EXTERNAL;
        }
        CameraInfo cameraInfo = null;
        CameraController controller = null;
        try {
            // A null API level leaves controller null, which ends in the Unable to find a camera
            // exception.
            final CameraApiLevel apiLevel = DebugFormatter.cameraApiLevel(context);
            if (apiLevel != null) {
                final CameraApi profileApi = deviceProfile.cameraApi;
                // The profile's camera API wins if set. Otherwise CAMERA2 is used when the
                // reported level is at least CAMERA2_LIMITED, and CAMERA1 when it is lower.
                final CameraInfoList cameraInfos = DebugFormatter.cameraInfos(
                        context,
                        profileApi != null ? profileApi : apiLevel.compareTo(CameraApiLevel.CAMERA2_LIMITED) >= 0 ? CameraApi.CAMERA2 : CameraApi.CAMERA1
                );
                // A profile facing replaces the whole facing list with that single facing.
                final CameraFacing[] profileFacings = { deviceProfile.cameraFacing };
                if (profileFacings[0] != null) {
                    facings = profileFacings;
                }
                if (cameraInfos == null) {
                    throw new JalleLorException(context, JalleLorException.Reason.CAMERA_ERROR, "No cameras available");
                }
                // The labelled break leaves both loops at the first camera whose lens matches.
                // Facings are tried in preference order, with the camera list scanned inside each
                // facing.
                search:
                for (CameraFacing facing : facings) {
                    for (CameraInfo info : cameraInfos.infos) {
                        if (info.getLensFacing() == facing) {
                            cameraInfo = info;
                            break search;
                        }
                    }
                }
                // cameraCallback is already built by its field initializer when it is handed to
                // the controller here.
                controller = DebugFormatter.openCamera(
                        context,
                        cameraInfo,
                        cameraCallback,
                        new PreviewSizeSelector(),
                        exposureMetering
                );
            }
        } catch (final CameraException exception) {
            exception.printStackTrace();
            // A camera failure has its stack trace printed and is rethrown as the SDK exception
            // with reason CAMERA_ERROR.
            throw new JalleLorException(context, JalleLorException.Reason.CAMERA_ERROR, exception.getLocalizedMessage());
        }

        // No camera could be opened
        if (controller == null) throw new JalleLorException(context, JalleLorException.Reason.CAMERA_ERROR, "Unable to find a camera");
        cameraController = controller;

        prefs = new AppPrefs(context);
    }

    /** Stops capture and ends the session. Only triggered in event of start-up failure or claim rejection. */
    public static void endCapture(@NonNull final ClaimSession session) {
        // The host is finished and cleared first, so later callbacks such as onFrame see no host
        // and stop work.
        if (session.activityHost != null) {
            session.activityHost.finish();
            session.activityHost = null;
        }
        // The stop task runs on the encoder executor, the same executor that runs FrameEncodeTask.
        session.encoderExecutor.execute(new EncoderStopTask(session));
        // Because this disconnects the client, invalidateClaim must run before endCapture for its
        // abort message to go out.
        session.claimClient.disconnect();
    }

    /**
     * Update the progress dialog to display the supplied progress.
     *
     * @param claimSession the capture instance to update
     * @param progress the progress (a number between 0 and 1 inclusive)
     */
    public static void updateProgress(@NonNull final ClaimSession claimSession, final double progress) {
        if (claimSession.streamStartTime == -1) {
            claimSession.streamStartTime = System.currentTimeMillis();
        }
        // See if we've been streaming for a while...
        final boolean streamingSlow = System.currentTimeMillis() - claimSession.streamStartTime > 3000;

        final Context context = claimSession.context;
        // claimState must already be set by onReady, since its claim type picks the wording.
        final ClaimType claimType = claimSession.claimState.claimType;

        final String message;
        // Progress is split into bands: below 0.75 is streaming, below 0.875 is finding or
        // identifying the face, below 0.94 is creating or confirming identity, below 0.975 is
        // assessing genuine presence, and anything higher is loading. Enrolment claims get the
        // enrol wording in the middle bands. For example, 0.9 on a non-enrol claim selects the
        // confirming-identity string.
        if (progress < 0.75) {
            message = context.getResources().getString(
                    streamingSlow ? R.string.jallelor__progress_streaming_slow : R.string.jallelor__progress_streaming
            );
        } else if (progress < 0.875) {
            message = context.getResources().getString(
                    claimType.equals(ClaimType.ENROL) ?
                            R.string.jallelor__progress_finding_face : R.string.jallelor__progress_identifying_face
            );
        } else if (progress < 0.94) {
            message = context.getResources().getString(
                    claimType.equals(ClaimType.ENROL) ?
                            R.string.jallelor__progress_creating_identity : R.string.jallelor__progress_confirming_identity
            );
        } else {
            message = context.getResources().getString(
                    progress < 0.975 ? R.string.jallelor__progress_assessing_genuine_presence : R.string.jallelor__progress_loading
            );
        }
        // The state holder was built with stateListener, whose onProgress hands the progress value
        // and message to the callbacks object.
        claimSession.stateMachine.setState(new ProofState.Progress(progress, message));
    }

    /**
     * Notifies the server that a claim should be invalidated.
     * @param claimSession the claim to invalidate
     * @param reason the reason for the claim invalidation
     */
    public static void invalidateClaim(@NonNull final ClaimSession claimSession, @NonNull final String reason) {
            Objects.requireNonNull(claimSession);
            IPLog.i(TAG, "\uD83D\uDEAE Invalidating claim...");
            final ClaimClient client = claimSession.claimClient;
            // Nothing is sent while the client is disconnected, so in that case the reason is
            // dropped.
            if (client.isConnected()) {
                    final JSONObject json = new JSONObject();
                    // A failure to put the reason is only printed; the abort is still emitted,
                    // without a reason.
                    try {
                            json.put("reason", reason);
                    } catch (final JSONException exception) {
                            exception.printStackTrace();
                    }
                    // Emits the client_abort event, with its acknowledgement going to a shared
                    // handler instance.
                    client.socket.emit("client_abort", json, ClientAbortHandler.instance);
            }
    }

    /**
     * Called when a UI is bound to or unbound from the session.
     *
     * @param host the UI to bind, or null to unbind
     */
    public void setActivityHost(@Nullable final CaptureActivityHost host) {
        // Exit early if we're already bound to the specified host
        if (activityHost == host) return;

        // Store the new handle (note: null means unbind)
        activityHost = host;

        // Respond to binding
        if (activityHost != null) {
            // Binding replays the current state to the host, then starts the preview or asks for
            // camera permission.
            onActivityBound();
        } else {
            IPLog.i(TAG, "\uD83D\uDD34 Activity unbound!");

            // Unbinding stops the preview and removes the light sensor listener that onReady
            // registered.
            cameraController.stopPreview();

            // Unregister light sensor on unbinding.
            final LightSensor sensor = lightSensor;
            if (sensor != null) sensor.sensorManager.unregisterListener(sensor, sensor.sensor);
        }
    }

    public final void onActivityBound() {
        // The current state is posted first because changes made while no host was bound reached
        // only onState, which skips the UI when no host is set.
        IPLog.i(TAG, "\uD83D\uDD34 Activity bound!");
        // Update UI to reflect current state.
        StateDispatcher.post(stateMachine.getState(), activityHost);

        // With camera permission the preview starts at once. Without it, the host activity is
        // asked with request code 2001, and the preview is not started here.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraController.startPreview();
        } else {
            // Ask the host to request the camera permission
            if (activityHost != null) {
                // The bound host must be an JalleLorActivity, or this cast throws.
                final JalleLorActivity activity = ((JalleLorActivity) activityHost);
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // The flag is set only when the activity itself also lacks the permission,
                    // just before the request is made.
                    activity.skipPauseEvent = true;
                }
                ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.CAMERA }, 2001);
            }
        }
    }

    public FaceFeature lastFace;

    public ByteArrayOutputStream encodeBuffer = new ByteArrayOutputStream();
    /**
     * Defaults to 270 degrees until onCameraReady combines the camera and display rotations;
     * analyzeFrame rotates bitmaps by this value.
     */
    public Orientation orientation = Orientation.findByDegrees(270);

    public final Queue<Long> frameTimes = new ConcurrentLinkedQueue<>();

    /**
     * Reacts to each state the holder reports. The terminal states clean up the session and notify
     * the callbacks object.
     */
    public ProofState.StateListener stateListener = new ProofState.StateListener() {
            @Override
            public void onDetection(final ProofState.Detection state){

            } // do nothing
            @Override
            public void onSlow(ProofState.SlowWarning state) { } // do nothing
            @Override
            public void onLoading(ProofState.Loading state){
                // Once loading begins the countdown is cancelled, and the lux metrics go out
                // tagged with the loading status name.
                if (timer != null) timer.cancel();

                //sending luxData in loading state
                sendLuxData(state.status.name());
            }

            @Override
            public void onProgress(ProofState.Progress state) {
                // The progress value and message pass straight to the callbacks object.
                callbacks.k(state.progress, state.message);
            }

            @Override
            public void onRejected(ProofState.Rejected state) {
                // endCapture runs before the callback, so capture is stopped and the client
                // disconnected before the caller hears the result. Only the exact string Passed
                // hands over the token; any other result hands over the reason and feedback code.
                final ClaimResult result = state.result;
                // Clean-up
                ClaimSession.endCapture(ClaimSession.this);
                // Emit callback
                if (result.result.equals("Passed")) {
                    callbacks.a(result.token);
                }
                else {
                    callbacks.f(result.reason, result.feedbackCode);
                }
            }

            // A user cancellation sends client_abort with reason user_cancelled while the client
            // is still connected, then cleans up and notifies the callbacks object.
            @Override
            public void onFinished(ProofState.Finished state) {
                // Invalidate claim
                invalidateClaim(ClaimSession.this, "user_cancelled");
                // Clean-up
                ClaimSession.endCapture(ClaimSession.this);
                // Emit callback
                callbacks.h();
            }
            @Override
            public void onFailed(final ProofState.Failed state) {
                // The exception's reason becomes the abort reason. As in onFinished, invalidation
                // must come before endCapture, which disconnects the client.
                final JalleLorException exception = state.exception;
                // Invalidate claim
                invalidateClaim(ClaimSession.this, exception.getReason().toString());
                // Clean-up
                ClaimSession.endCapture(ClaimSession.this);
                // Emit callback
                callbacks.i(exception);
            }
            @Override
            public void onState(ProofState state) {
                // Every state is logged, but the UI hears of it only while a host is bound;
                // onActivityBound replays the latest state on binding.
                IPLog.i(TAG, "\uD83D\uDD35 "+  state);

                // If our activity is bound...
                if (activityHost != null) {
                    // Trigger corresponding call-back on UI thread
                    StateDispatcher.post(state, activityHost);
                }
            }
        };

    /**
     * Passed to the camera controller in the constructor; as a field initializer it exists before
     * the constructor body runs.
     */
    public final CameraEventsListener cameraCallback = new CameraEventsListener();

    /**
     * Receives camera readiness, EXIF data, errors and frames, and passes each frame on to the
     * three executors.
     */
    public final class CameraEventsListener implements CameraController.CameraCallback {
        /**
         * Gives tasks that receive this listener, such as LightingModelTask and DebugInfoTask,
         * access to the enclosing session.
         */
        public final ClaimSession session = ClaimSession.this;

            @Override
            public void onCameraReady(final CaptureSettings settings) {
                // Store the settings and configure the encoder + debug stats for the preview
                IPLog.i(TAG, "Camera ready");

                // If onReady has already built the analyzer, it gets the focal length here;
                // otherwise onReady applies it from captureSettings, so either arrival order
                // works.
                if (lightingAnalyzer != null) {
                    // refocus
                    ((BaseLightingAnalyzer) lightingAnalyzer).setFocalLength(settings.getFocalLength());
                }
                captureSettings = settings;
                // The encoder needs the preview size, so it can only be built once the camera
                // reports its settings.
                frameEncoder = new FrameEncoder(captureSettings.getPreviewSize(), encoderErrorListener, frameQueue);
                frameEncoder.client = claimClient;
                // Orientation, the debug overlay and the encoder threads are set up only when a
                // host is bound; without one, the encoder exists but is not started.
                if (null != activityHost) {
                    Orientation captureOrientation = captureSettings.getOrientation();
                    Orientation displayOrientation = Orientation.findByDegrees((((JalleLorActivity) activityHost).getWindowManager().getDefaultDisplay().getRotation() * 90));
                    // The display rotation constant, 0 to 3, becomes 0 to 270 degrees and is added
                    // to the capture orientation modulo 360. For example, a capture orientation of
                    // 270 with rotation 1 gives (270 + 90) % 360 = 0.
                    int sum = (captureOrientation.angleDegrees + displayOrientation.angleDegrees) % 360;
                    orientation = Orientation.findByDegrees(sum);
                    debugStats = new DebugStats(
                            context,
                            ((JalleLorActivity) activityHost).gpuImageView,
                            holder.callback.options,
                            orientation
                    );

                    // The client receives the same combined rotation that the analysed bitmaps are
                    // rotated by.
                    claimClient.rotationDegrees = orientation.angleDegrees;

                    final FrameEncoder encoder = frameEncoder;
                    Objects.requireNonNull(encoder);
                    // A dedicated handler thread serves encoder callbacks. The encoder is started
                    // before its output poller, which then runs on a separate minimum-priority
                    // thread.
                    final HandlerThread pollThread = new HandlerThread("EncoderCallback");
                    pollThread.start();
                    final Handler callbackHandler = new Handler(pollThread.getLooper());
                    encoder.encoder.start();
                    // Poll the encoder for output on its own thread
                    final Thread thread = new Thread(new EncoderPoller(encoder, callbackHandler), "EncoderPoll");
                    thread.setPriority(Thread.MIN_PRIORITY);
                    thread.start();
                }
            }

            @Override
            public void onExifData(final ExifData exifData) {
                IPLog.i(TAG, "Camera EXIF Data " + exifData);
                final LightingAnalyzer analyzer = lightingAnalyzer;
                if (analyzer != null) {
                    // Feed the EXIF values (or defaults) to the lux calculator
                    final LuxCalculator luxCalculator = ((BaseLightingAnalyzer) analyzer).state;
                    // The whole update happens under the calculator's lock, so code holding the
                    // same lock never sees a mix of old and new EXIF values.
                    synchronized (luxCalculator) {
                        IPLog.v(LuxCalculator.TAG, "C.Lux exifData: " + exifData);
                        // Missing values fall back to brightness 0, ISO 100, aperture 1.8,
                        // exposure bias 0 and exposure time 0.01, while the focal length keeps its
                        // current value.
                        luxCalculator.brightness = CameraThreads.orDefault(exifData.brightness, 0.0).doubleValue();
                        luxCalculator.iso = CameraThreads.orDefault(exifData.iso, 100.0).doubleValue();
                        luxCalculator.aperture = CameraThreads.orDefault(exifData.aperture, 1.8).doubleValue();
                        luxCalculator.exposureBias = CameraThreads.orDefault(exifData.exposureBias, 0.0).doubleValue();
                        luxCalculator.exposureTime = CameraThreads.orDefault(exifData.exposureTime, 0.01).doubleValue();
                        luxCalculator.focalLength = CameraThreads.orDefault(exifData.focalLength, luxCalculator.focalLength).doubleValue();
                        luxCalculator.exifData = exifData;
                    }
                }
            }
            @Override
            public void onError(final Exception exception) {
                // An error that is already the SDK exception keeps its own reason in the Failed
                // state.
                if (exception instanceof JalleLorException) {
                    stateMachine.setState(new ProofState.Failed((JalleLorException) exception));
                } else {
                    // Errors that are not already JalleLorException are wrapped as CAMERA_ERROR, so
                    // every error ends in a Failed state.
                    stateMachine.setState(new ProofState.Failed(new JalleLorException(context, JalleLorException.Reason.CAMERA_ERROR, exception)));
                }
            }
            @Override
            public void onCameraError(CameraController.CameraError error, Exception exception) {
                // Errors reported here are only logged and do not change the state, unlike those
                // passed to onError.
                IPLog.w(TAG, error.toString());
                exception.printStackTrace();
            }
            @Override
            public void onFrame(final CameraFrame cameraFrame) {
                // Frames that arrive with no bound host are dropped before timing, analysis or
                // encoding.
                IPLog.i(TAG, "Camera frame");

                // Skip if we have no activity...
                if (activityHost == null) return;

                // During Detection, logs the gap since the previous frame in milliseconds; for
                // example, 33,000,000 ns is logged as 33 ms.
                if (stateMachine.getState() instanceof ProofState.Detection && lastFrameTime != -1) IPLog.i(TAG, "Camera frame after "+((System.nanoTime() - lastFrameTime) / 1000000) + "ms...");

                // The meter alternates between start and stop on successive frames.
                if (frameMeter.isRunning()) {
                    frameMeter.stop();
                } else {
                    frameMeter.start();
                }

                // Record the time at which this frame was rendered
                lastFrameTime = System.nanoTime();

                // Process the frame for lighting and/or face metrics, if relevant
                if (shouldProcess()) processExecutor.execute(new LightingModelTask(this, cameraFrame));

                // Update the debug info
                previewExecutor.execute(new DebugInfoTask(this, cameraFrame));

                // If frames are still wanted for encoding...
                if (pendingCaptures.get() > 0) {
                            // Decrement counter and encode the frame, if encoding enabled
                            pendingCaptures.decrementAndGet();
                            IPLog.i(TAG, "Frame captured!");
                            if (frameEncoder == null) return;
                            // FrameEncodeTask runs on the encoder executor. A frame that took a
                            // slot while no encoder exists is counted but not encoded.
                            encoderExecutor.execute(new FrameEncodeTask(this, cameraFrame));
                } else {
                    // When no capture slot is left, the skipped frame is logged only during
                    // Detection.
                    if (stateMachine.getState() instanceof ProofState.Detection) {
                        // Skip encoding for this frame.
                        IPLog.i(TAG, "Skipping frame!");
                    }
                }
            }

            /**
             * Frames in Loading are always analysed, and frames in SlowWarning only when both the
             * claim state and a lighting analyzer exist; every other state skips analysis.
             */
            public final boolean shouldProcess() {
                return stateMachine.getState() instanceof ProofState.Loading ||
                        ( stateMachine.getState() instanceof ProofState.SlowWarning &&
                                claimState != null && lightingAnalyzer != null );
            }

            public final FaceStatus analyzeFrame(final CameraFrame cameraFrame) throws FormulaException {
                // The frame becomes a bitmap, then is rotated by the combined orientation and
                // mirrored horizontally before face detection.
                final Bitmap bitmap = cameraFrame.toBitmap(4);
                // Rotate bitmap to be upright, with x-axis mirrored

                final Matrix m = new Matrix();
                m.postRotate(orientation.angleDegrees);
                m.postScale(-1, 1, bitmap.getWidth() / 2.0F, bitmap.getHeight() / 2.0F);
                final Bitmap bitmapTransform = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.getWidth(),
                        bitmap.getHeight(),
                        m,
                        true
                );
                // Detect the face and use it to determine the lighting metrics
                lastFace = faceDetector.detectFace(bitmapTransform);
                // lastFace may be null when no face is found and is passed to the analyzer
                // unchanged. It also stays stored in the lastFace field after this method returns.
                final FaceStatus faceStatus = lightingAnalyzer.analyze(bitmapTransform, lastFace);
                // Return new state
                if (lastFace != null && lastFace.getPose() != null) {
                    lastFace.getPose();
                    Objects.requireNonNull(faceTriple);
                    if (faceStatus == FaceStatus.READY) {
                        return FaceStatus.READY;
                    }
                }
                // The analyzer's status is the result on every path.
                return faceStatus;
            }
        }

    public final FlashHandler flashListener = new FlashHandler();

    /**
     * Turns each flash step into a screen colour, a debug track sample, a draw-queue task and a
     * Detection state.
     */
    public final class FlashHandler implements FlashSequence.FlashListener {
        public final ClaimSession session = ClaimSession.this;
        @Override
        public void onFlash(int i, FlashState flash, int flashCount) {
            // The log shows the flash number counting from one.
            IPLog.d(TAG, "Flashing " + flash + " (#" + (i + 1) + ")");
            final long preFlashTime = System.nanoTime();
            final Resources resources = context.getResources();
            // Each flash code character maps to a colour resource; an unknown code falls back to
            // black, the same as code 0.
            final int flashColor = resources.getColor(
                    flash.code == '0' ? R.color.jallelor__black    :
                            flash.code == '1' ? R.color.jallelor__white    :
                                    flash.code == 'r' ? R.color.jallelor__red      :
                                            flash.code == 'g' ? R.color.jallelor__green    :
                                                    flash.code == 'b' ? R.color.jallelor__blue     :
                                                            flash.code == 'm' ? R.color.jallelor__magenta  :
                                                                    flash.code == 'y' ? R.color.jallelor__yellow   :
                                                                            flash.code == 'c' ? R.color.jallelor__cyan     : R.color.jallelor__black
            );
            final int nextFlash = i + 1;
            final int flashes = flashSequence.getCount();
            // The fraction of the sequence reached after this flash; for example, flash index 2 of
            // 10 gives 3 / 10 = 0.3.
            final float flashPercent = (float) nextFlash / (float) flashes;

            final DebugStats stats = debugStats;
            // debugStats is read without a null check; startFlashing starts the flash loop only
            // once debugStats exists.
            stats.progressOverlay.setAlpha(1.0F);
            Objects.requireNonNull(stats.config);
            final FlashTrack flashTrack = stats.flashTrack;
            (flashTrack.currentSample = new FlashSample(flashCount, flashTrack.style, flashPercent)).startTime = System.currentTimeMillis();

            // Queue the flash color and its shifted counterpart for the GPU
            final ColorTrack colorTrack = stats.colorTrack;
            final float[] foreground = colorTrack.foregroundColor = DebugFormatter.colorToFloats(flashColor);
            colorTrack.runOnDraw.add(new ColorEntry(colorTrack, colorTrack.foregroundColorLocation, foreground));
            // The background colour shifts each channel by 153 modulo 255, so a channel of 0
            // becomes 153, and a channel of 255 becomes 408 % 255 = 153.
            final int shiftedColor = Color.rgb((Color.red(flashColor) + 153) % 255, (Color.green(flashColor) + 153) % 255,
                    (Color.blue(flashColor) + 153) % 255);
            final ColorTrack backgroundTrack = stats.colorTrack;
            final float[] background = backgroundTrack.backgroundColor = DebugFormatter.colorToFloats(shiftedColor);
            backgroundTrack.runOnDraw.add(new ColorEntry(backgroundTrack, backgroundTrack.backgroundColorLocation, background));

            // Report when the flash has been rendered
            final FlashRenderedTask renderedTask = new FlashRenderedTask(this, flash, preFlashTime);
            // The renderer's draw queue is guarded by its own lock, so the task is added while
            // holding it. The task carries preFlashTime, captured at the start of onFlash.
            final GPUImageRenderer renderer = debugStats.gpuImageView.getGPUImage().renderer;
            synchronized (renderer.runOnDrawQueue) {
                renderer.runOnDrawQueue.add(renderedTask);
            }

            // Mark progress as started once 80% of the flashes are reached
            if (i >= flashSequence.getCount() * 0.8) {
                // The threshold is 80% of the count: with 10 flashes, indexes 8 and 9 qualify.
                // progressStarted ensures the progress sample's start time is set only once.
                final DebugStats progressStats = debugStats;
                if (!progressStats.progressStarted) {
                    progressStats.progressStarted = true;
                    final ProgressSample progressSample = progressStats.progressOverlay.progressSample;
                    Objects.requireNonNull(progressSample);
                    progressSample.startTime = System.currentTimeMillis();
                }
            }
            // Each flash publishes a Detection state that carries the flash, its count and the
            // fraction reached.
            stateMachine.setState(new ProofState.Detection(flash, flashCount, flashPercent));
        }
    }

    /**
     * The options object handed to whichever lighting analyzer onReady builds.
     */
    public LightingAnalyzer.Options lightingOptions = new LightingCallback(this);

    public FrameEncoder.ErrorListener encoderErrorListener = new FrameEncoder.ErrorListener() {
            @Override
            public void onError(Exception exception) {
                // Any encoder error fails the claim with reason ENCODER_ERROR.
                stateMachine.setState(new ProofState.Failed(new JalleLorException(context, JalleLorException.Reason.ENCODER_ERROR, exception.getLocalizedMessage())));
            }
        };

    public final CaptureLifecycle claimListener = new CaptureLifecycle();

    /**
     * Receives claim client events: readiness with the claim parameters, and progress updates.
     */
    public final class CaptureLifecycle implements ClaimClient.Listener {
        public final ClaimSession claimSession = ClaimSession.this;

        @Override
        public void onReady(ClaimState state) {
            // Stored first because shouldProcess and updateProgress both read claimState.
            claimState = state;

            // Configure flash sequence and speed
            flashSequence = new FlashSequence(state.flashPattern, flashListener);
            // For example, a sequence of 10 flashes gives (10 - 1) * 2 + 1 = 19, and a single
            // flash gives 1.
            claimClient.frameInterval = (flashSequence.getCount() - 1) * 2 + 1;

            // Configure lighting analyzer for the camera API in use
            final CameraApi cameraApi = cameraController.getApi();
            LightingAnalyzer analyzer = null;
            if (cameraApi != null) {
                // CAMERA1 gets the legacy detector and CAMERA2 the continuous one. A null or any
                // other API leaves no analyzer, so SlowWarning frames are not analysed and
                // sendLuxData sends nothing.
                switch (cameraApi) {
                    case CAMERA1:
                        analyzer = new LegacyLightingDetector(state.exposureMath, lightingOptions, exposureMetering);
                        break;
                    case CAMERA2:
                        analyzer = new ContinuousLightingDetector(state.exposureMath, lightingOptions, exposureMetering);
                        break;
                    default:
                        break;
                }
            }
            lightingAnalyzer = analyzer;
            if (lightingAnalyzer != null && captureSettings != null) {
                IPLog.i(TAG, "Focal Length (init2) = "+captureSettings.getFocalLength());
                // refocus
                ((BaseLightingAnalyzer) lightingAnalyzer).setFocalLength(captureSettings.getFocalLength());
            }
            // An omega of 0 leaves the detector's own setting untouched.
            if (state.omega != 0d) {
                faceDetector.setOmega(state.omega);
            }

            // Start listening for ambient light level changes
            final LightSensor sensor = lightSensor;
            if (sensor != null) {
                // This registration pairs with the unregistration in setActivityHost when the host
                // unbinds.
                sensor.sensorManager.registerListener(sensor, sensor.sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }

            // If automatic start is enabled, run the delayed task after 3 seconds
            boolean autoStart = prefs.isStartFlashingAutomatically();
            // The delayed task is posted on the shared camera handler 3000 ms after the claim
            // becomes ready.
            if (autoStart) {
                Runnable runnableObj = new CaptureLifecycleStopTask(this);
                CameraThreads.handler.postDelayed(runnableObj, 3000);
            }
        }

        @Override
        public void onProgress(double progress) {
            // Ensure we don't override current state when finishing up...
            if (!(stateMachine.getState() instanceof ProofState.Progress)) return;
            // Updates apply only while the state is already Progress, so they never replace a
            // Rejected, Finished or Failed state set while finishing.
            updateProgress(ClaimSession.this, progress);
        }
    }

    /**
     * Starts flashing when the preferences allow a start from Loading, or when the current state
     * reports ready. It also needs both the flash sequence and the debug overlay to exist;
     * otherwise it does nothing.
     */
    public void startFlashing() {
        ProofState currentState = stateMachine.getState();
        boolean canStartFlashingState = false;
        // The always-allow key is the app prefix plus _alwaysAllowFlashingStart and defaults to
        // false.
        if ((prefs.prefs.getBoolean(AppPrefs.buildPrefix() + "_alwaysAllowFlashingStart", false) || prefs.isStartFlashingAutomatically())
                && currentState instanceof ProofState.Loading) {
            canStartFlashingState = true;
        } else if (currentState.isReady()) {
            canStartFlashingState = true;
        }
        if (canStartFlashingState) {
            IPLog.i(TAG, "*** START FLASHING *** " + frameMeter.getRate());
            if (flashSequence != null && debugStats != null) {
                // The steps run in this order: Detection state, exposure lock, flash loop thread,
                // lux report, then the camera flash is enabled.
                stateMachine.setState(new ProofState.Detection());

                cameraController.lockExposure();

                // Flash interval in ms, derived from the render rate and clamped to 250..800
                final FlashSequence sequence = flashSequence;
                final float renderRate = debugStats.gpuImageView.getGPUImage().renderer.frameMeter.getRate();
                Objects.requireNonNull(sequence);
                // For example, a render rate of 10 gives 3500 / 10 = 350 ms, and a rate of 30
                // gives about 117 ms, which clamps to 250. A rate of 0 gives infinity, which
                // clamps to 800.
                final int flashSpeed = (int) Math.max(250.0, Math.min(800.0, 1.0 / renderRate * 3500.0));
                IPLog.d(FlashSequence.TAG, "Flash speed: " + flashSpeed + "ms");
                final Thread thread = new Thread(new FlashLoop(sequence, flashSpeed), "FlashingLoop");
                // The flash loop runs on its own maximum-priority thread.
                thread.setPriority(Thread.MAX_PRIORITY);
                thread.start();
                sendLuxData("flashing_start");

                cameraController.setFlashEnabled(true);
            }
        }
    }

    /**
     * Collects the analyzer metrics plus the time, the state label and the latest light sensor
     * reading, then emits them as client_lux. Without an analyzer or a connection, nothing is
     * sent.
     */
    public final void sendLuxData(String state) {
        if (lightingAnalyzer == null) return;
        Map<String, ?> metrics = lightingAnalyzer.getMetrics();
        // Copying into a new map lets the extra keys be added without changing the analyzer's own
        // map.
        Map<String, Object> luxMap = new HashMap<>(metrics);
        luxMap.put("time", System.currentTimeMillis());
        luxMap.put("state", state);

        Objects.requireNonNull(holder.callback.options);
        luxMap.put("autoStartEnabled", 1d);
        final LightSensor sensor = lightSensor;
        if (sensor != null) {
            float lux;
            synchronized (sensor) {
                // The latest reading is taken while holding the sensor object's lock.
                lux = sensor.lastValue;
            }
            luxMap.put("sLux", lux);
        }

        JSONObject luxJson = new JSONObject();
        // Entries are added one at a time, so a value that JSONObject rejects is printed and
        // skipped without losing the others.
        for (Map.Entry<String, Object> entry : luxMap.entrySet()) {
            try {
                luxJson.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ClaimClient client = claimClient;
        if (client.isConnected()) {
            IPLog.d(ClaimClient.TAG, "Sending client_lux_data...");
            // Send message of the given type, using the supplied data
            try {
                // The payload is logged with two-space indentation before it is emitted.
                IPLog.d(ClaimClient.TAG, "sendClientLuxData: " + luxJson.toString(2));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            client.socket.emit("client_lux", luxJson, NoOpAckHandler.instance);
        }
    }
}
