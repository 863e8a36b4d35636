/*
 * Handles the reply to CardPaymentDialog's OTP request. A network failure shows a server error and
 * dismisses. A successful body may carry encrypted data with an "rrn", which is stored on the
 * dialog's account, and then the code field is enabled. An unsuccessful body or an error body
 * shows its message and dismisses. A reply with neither body changes nothing, so the code field
 * stays disabled.
 */
package app.dialogs;

import af.hesab.app.R;
import af.hesab.app.network.models.app.HesabResponseBody;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentResponseCallback implements Callback<HesabResponseBody> {
    public final CardPaymentDialog dialog;

    public PaymentResponseCallback(CardPaymentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<HesabResponseBody> call, Throwable throwable) {
        dialog.showError(dialog.resources.getString(R.string.server_error));
        dialog.dismiss();
        Log.w("DialogPayment", "onFailure: DialogConfirmPayment -> ", throwable);
    }

    @Override
    public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
        if (response.body() != null) {
            if (response.body().isSuccess()) {
                if (response.body().getData() != null) {
                    try {
                        // Depends on paymentApi, which startAuthentication sets before sending the
                        // request.
                        JSONObject response_data = new JSONObject(dialog.paymentApi.decrypt(response.body().getData()));
                        // Writes to the same Account object that confirmAccount later passes to
                        // the listener. A missing "rrn" throws JSONException here.
                        dialog.account.setRrn(response_data.get("rrn").toString());
                        Log.i("DialogPayment", "onResponse: " + response_data.toString());
                    } catch (JSONException e) {
                        // Bad JSON or a missing rrn is only printed, and the flow still enables
                        // the code field with the rrn unset.
                        e.printStackTrace();
                    }
                }
                AppUtils.showToastTop(dialog.getContext(), dialog.resources.getString(R.string.enter_otp_sent_to_phone_number), Toast.LENGTH_SHORT);
                dialog.progressBar.setVisibility(View.GONE);
                dialog.otpView.setEnabled(true);
                AppUtils.showKeyboard(dialog.otpView);
            } else {
                dialog.showError(response.body().getMessage());
                dialog.dismiss();
                Log.i("DialogPayment", "onResponse: Didn't Succeed" + response.body().getMessage());
            }
        } else if (response.errorBody() != null) {
            dialog.showError(AppUtils.getErrorString(response.errorBody()));
            dialog.dismiss();
        }
    }
}
