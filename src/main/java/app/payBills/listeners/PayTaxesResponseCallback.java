/*
 * Handles the reply to a tax bill payment. After hiding progress, it shows the server's message in
 * an info dialog on success, the server's message and status as an error on failure, or a generic
 * server error when only an error body arrives. Network failures go to the fragment's
 * handleNetworkError.
 */
package app.payBills.listeners;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import af.hesab.app.R;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.payBills.PayTaxesFragment;

import android.util.Log;

import app.util.AppUtils;

public class PayTaxesResponseCallback implements Callback<HesabResponseBody> {

    private final PayTaxesFragment fragment;

    public PayTaxesResponseCallback(PayTaxesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
        fragment.hideProgressDialog();
        HesabResponseBody bodyResponse;
        if ((bodyResponse = response.body()) != null) {
            if (bodyResponse.isSuccess()) {
                Log.i("FragTaxes", "onResponse: " + bodyResponse);
                // The success dialog shows the plain message field of the response, not the
                // decrypted data.
                String json = fragment.cryptoHelper.decrypt(bodyResponse.getData());
                String successMessage = bodyResponse.getMessage();
                fragment.showInfoDialog(successMessage, bodyResponse.getStatusCode());
            } else {
                fragment.showErrorDialog(bodyResponse.getMessage(), bodyResponse.getStatusCode());
                Log.i("FragTaxes", "onResponse: Didn't Succeed. " + bodyResponse.toString());
            }
        } else {
            // Both the raw error body and its extracted text are logged before the generic message
            // is shown with status 0; if there is no error body either, no dialog appears.
            if (response.errorBody() != null) {
                Log.i("FragTaxes", "onResponse: Error Body." + response.errorBody());
                Log.i("FragTaxes", "onResponse: Error Body." + AppUtils.getErrorString(response.errorBody()));
                fragment.showErrorDialog(fragment.requireContext().getResources().getString(R.string.server_error), 0);
            }
        }
    }

    @Override
    public void onFailure(Call<HesabResponseBody> call, Throwable t) {
        // Logs the failure and shows the timeout or network error.
        fragment.hideProgressDialog();
        Log.w("FragTaxes", "onResponse: Response Failure.", t);
        Log.w("FragTaxes", "onResponse: Response Failure." + call.request().url());
        fragment.handleNetworkError(t);
    }

}
