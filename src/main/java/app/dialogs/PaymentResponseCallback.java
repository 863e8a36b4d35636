package app.dialogs;

import af.hesab.app.R;
import af.hesab.app.network.models.app.HesabResponseBody;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

/**
 * Handles the reply to the OTP request sent by CardPaymentDialog. Success enables OTP entry. Any
 * error shows a message and closes the dialog.
 */
public class PaymentResponseCallback implements t.f_2<HesabResponseBody> {
    public final CardPaymentDialog dialog;

    public PaymentResponseCallback(CardPaymentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void g(t.d_2<HesabResponseBody> call, Throwable throwable) {
        dialog.showError(dialog.resources.getString(R.string.server_error));
        dialog.dismiss();
        Log.w("DialogPayment", "onFailure: DialogConfirmPayment -> ", throwable);
    }

    @Override
    public void f(t.d_2<HesabResponseBody> call, t.a0<HesabResponseBody> response) {
        // If both b and c are null, nothing happens and OTP entry stays disabled.
        if (response.b != null) {
            if (response.b.isSuccess()) {
                if (response.b.getData() != null) {
                    try {
                        // A decrypt or parse failure is only printed. rrn stays unset, but the OTP
                        // prompt below is still shown.
                        s.b.c response_data = new s.b.c(dialog.paymentApi.decrypt(response.b.getData()));
                        dialog.account.setRrn(response_data.a("rrn").toString());
                        Log.i("DialogPayment", "onResponse: " + response_data.toString());
                    } catch (s.b.b e) {
                        e.printStackTrace();
                    }
                }
                AppUtils.showToastTop(dialog.getContext(), dialog.resources.getString(R.string.enter_otp_sent_to_phone_number), Toast.LENGTH_SHORT);
                dialog.progressBar.setVisibility(View.GONE);
                dialog.otpView.setEnabled(true);
                AppUtils.showKeyboard(dialog.otpView);
            } else {
                dialog.showError(response.b.getMessage());
                dialog.dismiss();
                Log.i("DialogPayment", "onResponse: Didn't Succeed" + response.b.getMessage());
            }
        } else if (response.c != null) {
            dialog.showError(AppUtils.getErrorString(response.c));
            dialog.dismiss();
        }
    }
}
