package com.jallelor.sdk;

import android.content.Context;

import com.jallelor.sdk.cameray.Orientation;

import app.camera.core.util.CameraThreads;
import app.capture.CaptureHolder;
import app.capture.ClaimSession;
import app.verify.CallbackRelay;
import app.verify.ResultForwarder;
import app.verify.VerificationStarter;

/** Entry point of the flash liveness check: register a listener with b(), then start a claim with a(). */
public final class JalleLor {

    /** The running claim, cleared once a final event has been dispatched. */
    public static ClaimSession a_4;

    /** Delivers events to the registered listener, or keeps the last one until a listener is set. */
    public static final CallbackRelay b_3 = new CallbackRelay();

    /** Outcome of a claim. */
    public interface b {
        /** Passed, with the server's token. */
        void a(String token);

        void k(double progress, String message);

        /** Cancelled by the user. */
        void h();

        void i(JalleLorException exception);

        /** Not passed: the reason and feedback code. */
        void f(String reason, String feedback);
    }

    public enum a { CLASSIC }

    public enum Camera { FRONT, EXTERNAL }

    public enum FaceDetector { AUTO, CLASSIC, FIREBASE }

    /** Options of a claim. */
    public static final class c {
        public final c_2 a_4 = new c_2();
        public final a cameraConfig = new a();
        public final Config config = new Config();
        public final Config.Options options = config.options;

        public static final class c_2 {
            public JalleLor.a a_4 = JalleLor.a.CLASSIC;
            /** Title template; the claim's message is put in place of "%@". */
            public String g = "";
            /** Allow screenshots of the capture screen. */
            public boolean j;
        }

        public static final class a {
            public Camera camera = Camera.FRONT;
            public FaceDetector faceDetector = FaceDetector.AUTO;
        }
    }

    public static final class Config {
        public final Options options = new Options();

        public static final class Options {
            public Orientation orientation = Orientation.PORTRAIT;
            public int strokeColorDefault = 0xFFFFFFFF;
            public int strokeColorActive = 0xFF00C853;
            public int strokeColorInactive = 0xFFFFFFFF;
            public int fontResId = -1;
            public int iconResId = -1;
            public boolean allowScreenshots;
        }
    }

    private JalleLor() {
    }

    public static void b(final b listener) {
        synchronized (b_3) {
            b_3.delegate = listener;
            if (listener != null && b_3.pendingResult != null) {
                CameraThreads.handler.post(new ResultForwarder(b_3, listener));
            }
        }
    }

    public static void a(final Context context, final String url, final String token, final c options) {
        options.options.allowScreenshots = options.a_4.j;
        CameraThreads.handler.post(new VerificationStarter(context, url, token, new CaptureHolder(options)));
    }
}
