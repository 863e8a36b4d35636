package internal.iproov.sdk.display;

import android.view.Window;
import android.view.WindowManager;

public final class WindowHelper {
    public final Window window;

    public WindowHelper(Window window) {
        this.window = window;
    }

    public void setKeepScreenOn(boolean on) {
        if (on) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
