/*
 * Runs for each camera frame to drive the debug view. It ticks the preview frame meter, starting
 * it on the first frame, and passes the raw frame bytes to the GPU image renderer. When the
 * session throttle allows, it builds a status text from the lighting analyzer metrics, the claim
 * state's exposure formulas, the frame meters, the preview and display sizes and the face pose.
 * The text is not applied here: it is posted as a StatusTextUpdateTask to CameraThreads.handler,
 * and that task shows it only when a host activity exists and debug is enabled.
 */
package app.capture;

import android.text.TextUtils;

import com.jallelor.sdk.face.model.FaceFeature;
import com.jallelor.sdk.face.model.Pose;

import sdk.common.support.helpers.Helpers;
import camera.api.CameraController;
import camera.api.CameraFrame;
import camera.api.CaptureSettings;
import app.claim.state.ClaimState;
import app.debug.DebugStats;
import app.debug.meter.FrameMeter;
import app.encode.FrameEncoder;
import app.lighting.BaseLightingAnalyzer;
import app.lighting.DebugFormatter;
import app.lighting.ExposureMath;
import app.camera.core.util.CameraThreads;

import java.util.Locale;
import java.util.Map;

public final class DebugInfoTask implements Runnable {
    public final ClaimSession.CameraEventsListener owner;
    public final CameraFrame frame;

    public DebugInfoTask(ClaimSession.CameraEventsListener owner, CameraFrame frame) {
        this.owner = owner;
        this.frame = frame;
    }

    @Override
    public final void run() {
        ClaimSession.CameraEventsListener owner = this.owner;
        CameraFrame frame = this.frame;
        byte[] data = frame.getData();
        // The first call only starts the meter and later calls tick it, so the first frame starts
        // the timing and is not counted as an interval.
        if (owner.session.previewMeter.isStarted()) {
            owner.session.previewMeter.tick();
        } else {
            owner.session.previewMeter.start();
        }

        DebugStats debugStats = owner.session.debugStats;
        int width = frame.getWidth();
        int height = frame.getHeight();
        // Every frame reaches the renderer whether or not the throttle allows a text update below,
        // so the preview stays live between text refreshes.
        debugStats.gpuImageView.getGPUImage().renderer.onPreviewFrame(data, width, height);
        // The same session.throttle also gates the histogram preview in ScreenUpdateTask, so text
        // rebuilding runs only on frames where shouldUpdate returns true.
        if (owner.session.throttle.shouldUpdate()) {
            ClaimSession session = owner.session;
            BaseLightingAnalyzer analyzer = (BaseLightingAnalyzer) session.lightingAnalyzer;
            ClaimState claimState = session.claimState;
            FaceFeature feature = session.lastFace;
            DebugStats stats = session.debugStats;
            CameraController camera = session.cameraController;
            CaptureSettings captureSettings = session.captureSettings;
            FrameEncoder encoder = session.frameEncoder;
            float rendererFps = stats.gpuImageView.getGPUImage().renderer.frameMeter.getRate();
            ClaimSession current = owner.session;
            FrameMeter cameraMeter = current.frameMeter;
            FrameMeter previewMeter = current.previewMeter;
            FrameMeter processingMeter = current.processMeter;
            String text;
            // The analyzer is checked before the claim state, so when both are missing the
            // lighting detector placeholder is shown.
            if (analyzer == null) {
                text = "<Awaiting Lighting Detector>";
            } else if (claimState == null) {
                text = "<Awaiting Claim Response>";
            } else {
                Map<String, Double> values = analyzer.getMetrics();
                ExposureMath exposure = claimState.exposureMath;
                float cameraFps = cameraMeter.getFps();
                float previewFps = previewMeter.getFps();
                float processingFps = processingMeter.getFps();
                // With no capture settings yet, previewSize stays null and the preview line shows
                // the text "null" in its place.
                String previewSize = captureSettings == null ? null
                        : captureSettings.getPreviewSize().width + " x " + captureSettings.getPreviewSize().height;
                String displaySize = stats.displaySize.width + " x " + stats.displaySize.height;
                Pose pose;
                // Pose stays null when no face has been seen, which selects the "Pose not
                // supported" text in the last line.
                if (feature != null) {
                    pose = feature.getPose();
                } else {
                    pose = null;
                }
                Double ld = values.get("ld");
                // Every slot from 0 to 26 is filled below, so no null entry reaches
                // TextUtils.join; adding a line means growing this array and keeping the indexes
                // contiguous.
                String[] lines = new String[27];
                lines[0] = Helpers.newBuilder("Camera: ").append(camera.getName()).toString();
                lines[1] = "Preview: " + previewSize + ", Display: " + displaySize + ")";
                StringBuilder fpsBuilder = Helpers.newBuilder("FPS renderer: ");
                // A fixed English locale keeps the decimal point as "." whatever the device
                // locale, e.g. a rate of 29.97 is shown as "30.0".
                Locale locale = Locale.ENGLISH;
                lines[2] = fpsBuilder.append(String.format(locale, "%.1f", Float.valueOf(rendererFps))).append(" camera: ")
                        .append(String.format(locale, "%.1f", Float.valueOf(cameraFps))).append("  preview: ")
                        .append(String.format(locale, "%.1f", Float.valueOf(previewFps))).append(", processing: ")
                        .append(String.format(locale, "%.1f", Float.valueOf(processingFps))).toString();
                lines[3] = Helpers.newBuilder("Encoder: ").append(encoder.name).toString();
                lines[4] = Helpers.newBuilder("<- tc: ").append(exposure.darkFormula).toString();
                lines[5] = Helpers.newBuilder("<- tf: ").append(exposure.dimFormula).toString();
                lines[6] = Helpers.newBuilder("<- tb: ").append(exposure.brightFormula).toString();
                lines[7] = Helpers.newBuilder("<- sd: ").append(exposure.scoreFormula).toString();
                lines[8] = Helpers.newBuilder("<- ev: ").append(exposure.exposureFormula).toString();
                lines[9] = Helpers.newBuilder("<- su: ").append(exposure.unlockParams).toString();
                lines[10] = Helpers.newBuilder("<- sl: ").append(exposure.lockParams).toString();
                lines[11] = Helpers.newBuilder("<- cl: ").append(exposure.luxFormula).toString();
                StringBuilder builderA = Helpers.newBuilder("A = ");
                // Each single-value line passes its metric, looked up by key, to
                // Helpers.appendAndBuild together with a builder that already holds the label.
                lines[12] = Helpers.appendAndBuild(values.get("A"), builderA);
                StringBuilder builderF = Helpers.newBuilder("F = ").append(DebugFormatter.format(values.get("F"))).append(" z = ");
                lines[13] = Helpers.appendAndBuild(values.get("z"), builderF);
                StringBuilder builderSmallA = Helpers.newBuilder("a = ");
                lines[14] = Helpers.appendAndBuild(values.get("a"), builderSmallA);
                StringBuilder builderC = Helpers.newBuilder("c = ");
                lines[15] = Helpers.appendAndBuild(values.get("c"), builderC);
                StringBuilder builderE = Helpers.newBuilder("e = ");
                lines[16] = Helpers.appendAndBuild(values.get("e"), builderE);
                lines[17] = Helpers.newBuilder("h[o](0.5) = ").append(DebugFormatter.format(values.get("hMedian"))).append(" [")
                        .append(DebugFormatter.format(values.get("hoMedian"))).append("]").toString();
                StringBuilder builderI = Helpers.newBuilder("i = ");
                lines[18] = Helpers.appendAndBuild(values.get("i"), builderI);
                StringBuilder builderN = Helpers.newBuilder("n = ");
                lines[19] = Helpers.appendAndBuild(values.get("n"), builderN);
                lines[20] = Helpers.newBuilder("s[o] = ").append(DebugFormatter.format(values.get("s"))).append(" [")
                        .append(DebugFormatter.format(values.get("so"))).append("]").toString();
                StringBuilder builderT = Helpers.newBuilder("t = ");
                lines[21] = Helpers.appendAndBuild(values.get("t"), builderT);
                lines[22] = Helpers.newBuilder("v[o] = ").append(DebugFormatter.format(values.get("v"))).append(" [")
                        .append(DebugFormatter.format(values.get("vo"))).append("]").toString();
                StringBuilder builderP = Helpers.newBuilder("p = ");
                lines[23] = Helpers.appendAndBuild(values.get("p"), builderP);
                // This line uses plain string concatenation instead of DebugFormatter, so a
                // missing "ld" metric shows as "null".
                lines[24] = "ld = " + ld;
                // Each step appends the previous value and the next label, then returns the next value
                StringBuilder chain = Helpers.newBuilder("-> tc = ");
                // The innermost call runs first, so the labels come out in the order tc, tf, tb,
                // sd, su, sl. Only the value that comes out of the outermost call, sl, is passed
                // through DebugFormatter.formatShort here before being appended.
                lines[25] = chain.append(DebugFormatter.formatShort((Double) Helpers.appendAndGet((Double) Helpers.appendAndGet(
                        (Double) Helpers.appendAndGet((Double) Helpers.appendAndGet((Double) Helpers.appendAndGet(values.get("tc"),
                        chain, " tf = ", values, "tf"), chain, " tb = ", values, "tb"), chain, " sd = ", values,
                        "sd"), chain, " su = ", values, "su"), chain, " sl = ", values, "sl"))).toString();
                // Roll, yaw and pitch each go through DebugFormatter.formatAngle; without a pose
                // only the fallback text follows the "Feature: " label.
                lines[26] = Helpers.newBuilder("Feature: ")
                        .append(pose == null ? "\ud83d\udd04 Pose not supported"
                        : Helpers.newBuilder("\ud83d\udd04 ").append(DebugFormatter.formatAngle(Float.valueOf(pose.roll)))
                        .append(", \u2194\ufe0f ").append(DebugFormatter.formatAngle(Float.valueOf(pose.yaw)))
                        .append(", \u2195\ufe0f ").append(DebugFormatter.formatAngle(Float.valueOf(pose.pitch))).toString())
                        .toString();
                text = TextUtils.join("\n", lines);
            }

            // The text is posted rather than set directly, and StatusTextUpdateTask checks for the
            // host and for debug mode when it runs.
            StatusTextUpdateTask statusUpdate = new StatusTextUpdateTask(owner, text);
            CameraThreads.handler.post(statusUpdate);
        }
    }
}
