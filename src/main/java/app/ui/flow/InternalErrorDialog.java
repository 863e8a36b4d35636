package app.ui.flow;

import androidx.appcompat.app.AlertController;

import com.jaltezo.sdk.MainActivity;

/**
 * Shown on the UI thread after the retry flow fails. It offers "Proceed" and "Retry" buttons and
 * wires each to a RetryDialogListener.
 */
public final class InternalErrorDialog implements Runnable {
    public final MainActivity activity;

    public InternalErrorDialog(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        i.b.c.h_2.a builder = new i.b.c.h_2.a(this.activity);
        AlertController.b params = builder.a_4;
        params.d = "Internal Error";
        params.f = "Would you like to retry?";
        String str = "Proceed";
        // Code 0 makes this the Proceed action. Code 1 below makes the other the Retry action.
        RetryDialogListener retryDialogListener = new RetryDialogListener(0, this);
        params.i = str;
        params.j = retryDialogListener;
        String str2 = "Retry";
        RetryDialogListener retryDialogListener2 = new RetryDialogListener(1, this);
        params.g = str2;
        params.h = retryDialogListener2;
        builder.h();
    }
}
