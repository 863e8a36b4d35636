package app.ui.flow;

import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.appcompat.app.AlertController;

import com.jaltezo.sdk.MainActivity;

import java.util.Objects;

import n.s.c.j_2;

/**
 * On success, decodes the captured image and starts processing. On failure, shows the error text
 * in a single-button dialog.
 */
public final class FacialDataCallback implements d.a.f.c.b.c {
    public final MainActivity activity;

    public FacialDataCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // d.a.f.c.b.c
    public void a(d.a.f.c.a.a facialCaptureResult) {
        j_2.e(facialCaptureResult, "result");
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        // Flag 2 is Base64.NO_WRAP.
        byte[] decode = Base64.decode(facialCaptureResult.b, 2);
        // BitmapFactory.decodeByteArray returns null for bytes that are not an image, so
        // `capturedBitmap` may be null here.
        this.activity.capturedBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        // Loading is hidden before processing is scheduled.
        this.activity.setLoading(false, "");
        MainActivity mainActivity2 = this.activity;
        Objects.requireNonNull(mainActivity2);
        l.c.h.a.f2(false, false, null, null, 0, new ProcessingLauncher(mainActivity2), 31);
    }

    @Override // d.a.f.c.b.c
    public void onError(int i, String str) {
        j_2.e(str, "errorDescription");
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        this.activity.setLoading(false, "");
        Objects.requireNonNull(this.activity);
        i.b.c.h_2.a builder = new i.b.c.h_2.a(this.activity);
        AlertController.b params = builder.a_4;
        params.d = "Error Retreiving Facial Data";
        // Shows the description received from the callback unchanged.
        params.f = str;
        ErrorDismissListener dismissListener = ErrorDismissListener.INSTANCE;
        String str3 = "OK";
        params.g = str3;
        params.h = dismissListener;
        builder.h();
    }
}
