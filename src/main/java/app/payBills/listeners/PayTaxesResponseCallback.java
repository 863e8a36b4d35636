package app.payBills.listeners;

import af.hesab.app.R;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.payBills.PayTaxesFragment;

import android.util.Log;

import app.util.AppUtils;
import t.a0;
import t.d_2;
import t.f_2;

/**
 * Callback for the tax payment request. Every outcome hides the progress dialog that
 * TaxesPaymentConfirmListener showed before sending.
 */
public class PayTaxesResponseCallback implements f_2<HesabResponseBody> {

    private final PayTaxesFragment fragment;

    public PayTaxesResponseCallback(PayTaxesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void f(d_2<HesabResponseBody> call, a0<HesabResponseBody> response) {
        // Hidden before any branch, so the spinner goes away on success, on a failed result and on
        // an error body.
        fragment.hideProgressDialog();
        HesabResponseBody bodyResponse;
        if ((bodyResponse = response.b) != null) {
            if (bodyResponse.isSuccess()) {
                Log.i("FragTaxes", "onResponse: " + bodyResponse);
                String json = fragment.cryptoHelper.decrypt(bodyResponse.getData());
                String successMessage = bodyResponse.getMessage();
                fragment.showInfoDialog(successMessage, bodyResponse.getStatusCode());
            } else {
                fragment.showErrorDialog(bodyResponse.getMessage(), bodyResponse.getStatusCode());
                Log.i("FragTaxes", "onResponse: Didn't Succeed. " + bodyResponse.toString());
            }
        } else {
            // If both b and c are null, no dialog is shown and the user only sees the spinner
            // disappear.
            if (response.c != null) {
                Log.i("FragTaxes", "onResponse: Error Body." + response.c.g());
                Log.i("FragTaxes", "onResponse: Error Body." + AppUtils.getErrorString(response.c));
                // The error body is only logged; the user gets the generic server_error text with
                // status code 0.
                fragment.showErrorDialog(fragment.u0().getResources().getString(R.string.server_error), 0);
            }
        }
    }

    @Override
    public void g(d_2<HesabResponseBody> call, Throwable t) {
        // Logs only; the user gets no dialog in this case.
        fragment.hideProgressDialog();
        Log.w("FragTaxes", "onResponse: Response Failure.", t);
        Log.w("FragTaxes", "onResponse: Response Failure." + call.u().e_3);
    }

}
