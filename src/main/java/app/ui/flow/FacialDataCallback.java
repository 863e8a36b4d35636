/*
 * Handles the outcome of a facial capture. On success it decodes the Base64 frame into a bitmap on
 * the activity, clears the loading state and, if decoding worked, starts a thread running
 * ProcessingLauncher, which passes the work back to the UI thread. On error it clears loading and
 * shows an alert with the description.
 */
package app.ui.flow;

import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.appcompat.app.AlertDialog;

import com.jaltezo.sdk.MainActivity;

import java.util.Objects;

import app.facial.result.FacialCaptureResult;
import app.facial.task.CaptureListener;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FacialDataCallback implements CaptureListener {
    public final MainActivity activity;

    public FacialDataCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // CaptureListener
    public void onCaptured(FacialCaptureResult facialCaptureResult) {
        Intrinsics.checkNotNullParameter(facialCaptureResult, "result");
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        // Flag 2 is Base64.NO_WRAP. Malformed Base64 makes decode throw IllegalArgumentException.
        byte[] decode = Base64.decode(facialCaptureResult.frame, 2);
        // decodeByteArray returns null when the bytes are not a decodable image, and the check
        // below relies on that.
        this.activity.capturedBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        // Loading is cleared before the null check, so the spinner stops even when the frame is
        // rejected.
        this.activity.setLoading(false, "");
        // A frame that does not decode is not uploaded.
        if (this.activity.capturedBitmap == null) return;
        MainActivity mainActivity2 = this.activity;
        Objects.requireNonNull(mainActivity2);
        // Arguments are start=true, not a daemon, default class loader, no name, and priority -1,
        // which leaves the thread's default priority.
        ThreadsKt.thread(true, false, null, null, -1, new ProcessingLauncher(mainActivity2));
    }

    @Override // CaptureListener
    public void onError(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "errorDescription");
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        this.activity.setLoading(false, "");
        Objects.requireNonNull(this.activity);
        // Unlike InitCallback, this path does not use runOnUiThread, so the dialog is built on
        // whatever thread delivers onError.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("Error Retreiving Facial Data");
        builder.setMessage(str);
        ErrorDismissListener dismissListener = ErrorDismissListener.INSTANCE;
        String str3 = "OK";
        builder.setPositiveButton(str3, dismissListener);
        builder.show();
    }
}
