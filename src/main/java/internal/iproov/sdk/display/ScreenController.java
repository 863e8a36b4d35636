package internal.iproov.sdk.display;

import android.app.Activity;
import android.view.WindowManager;

/** The screen's brightness: full while the flashes light the face, the user's own otherwise. */
public final class ScreenController {
    public enum Screen { READY, SCANNING }

    public final Activity activity;
    public Screen screen = Screen.READY;

    public ScreenController(Activity activity) {
        this.activity = activity;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = screen == Screen.SCANNING ? 1f : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        activity.getWindow().setAttributes(params);
    }
}
