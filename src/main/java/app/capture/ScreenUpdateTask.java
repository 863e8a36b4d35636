/*
 * Updates the host activity on each processed frame. It reads sdValue from the lighting analyzer's
 * LuxCalculator and applies it as the window's screen brightness. When the session throttle
 * allows, it shows the analyzer's cropped bitmap in the histogram preview, or hides the preview if
 * there is no bitmap. Nothing happens once the session has no activity host.
 */
package app.capture;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jallelor.sdk.ui.activity.JalleLorActivity;

import app.lighting.BaseLightingAnalyzer;
import app.lighting.LuxCalculator;
import app.ui.CaptureActivityHost;

public final class ScreenUpdateTask implements Runnable {
    public final ClaimSession.CameraEventsListener owner;

    public ScreenUpdateTask(ClaimSession.CameraEventsListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ClaimSession.CameraEventsListener owner = this.owner;
        ClaimSession session = owner.session;
        CaptureActivityHost host = session.activityHost;
        if (host != null) {
            LuxCalculator calculator = ((BaseLightingAnalyzer) session.lightingAnalyzer).state;
            double brightness;
            // sdValue is read while holding the calculator's lock, so the read is consistent with
            // any code that locks the same object.
            synchronized (calculator) {
                brightness = calculator.sdValue;
            }
            ((JalleLorActivity) host).windowHelper.window.getAttributes().screenBrightness = (float) brightness;
            ((JalleLorActivity) host).windowHelper.window.setAttributes(((JalleLorActivity) host).windowHelper.window.getAttributes());

            if (owner.session.throttle.shouldUpdate()) {
                ClaimSession current = owner.session;
                CaptureActivityHost currentHost = current.activityHost;
                Bitmap bitmap = ((BaseLightingAnalyzer) current.lightingAnalyzer).croppedBitmap;
                JalleLorActivity activity = (JalleLorActivity) currentHost;
                ImageView preview = activity.histogramPreview;
                if (bitmap == null) {
                    // 4 is View.INVISIBLE, which hides the preview but keeps its layout space; 0
                    // below is View.VISIBLE.
                    preview.setVisibility(4);
                } else {
                    preview.setVisibility(0);
                    activity.histogramPreview.setImageBitmap(bitmap);
                    activity.histogramPreview.destroyDrawingCache();
                }
            }
        }
    }
}
