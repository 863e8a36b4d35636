/*
 * Sends the entered OTP, together with the phone number and the fragment's QR code, as an
 * encrypted assign-QR request and leaves the reply to AssignQrResponseHandler.
 */
package app.dialogs;

import af.hesab.app.view.fragment.wallet.AssignQRFragment;

import app.view.listener.wallet.AssignQrArgs;

import app.ui.dialogs.callback.InputCallback;

import com.google.gson.Gson;

import java.util.Objects;

import app.network2.HesabApiFactory;
import app.view.listener.wallet.AssignQrResponseHandler;

public final class QrOtpVerifyCallback implements InputCallback {
    public final OtpDialog parentSheet;

    public QrOtpVerifyCallback(OtpDialog parentSheet) {
        this.parentSheet = parentSheet;
    }

    @Override
    public final void onInput(String otp) {
        OtpDialog parentSheet = this.parentSheet;
        AssignQrArgs args = parentSheet.listener;
        AssignQRFragment fragment = args.fragment;
        String number = args.text;
        Objects.requireNonNull(fragment);

        // The phone was checked as nine digits; the QR code and the code are written as JSON strings.
        String json = "{\"phone\":" + number + ", \"qr_code\":" + new Gson().toJson(fragment.QR_Code)
                + ", \"otp\":" + new Gson().toJson(otp) + "}";
        // The progress dialog is shown and the OTP dialog dismissed before the request is queued.
        // enqueue runs the call asynchronously.
        fragment.showProgressDialog();
        parentSheet.dismiss();
        // Both the API payload and the JSON body are encrypted. The number is also passed to the
        // response handler.
        HesabApiFactory.getInstance().createApi(fragment.requireContext()).assignQrCode(fragment.apiClient.getEncryptedPayload(), fragment.requestFactory.encrypt(json)).enqueue(new AssignQrResponseHandler(fragment, number));
    }
}
