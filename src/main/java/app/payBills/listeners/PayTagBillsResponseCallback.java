/*
 * Handles the reply to the bill organizations request for PayTagBillsFragment. Every response
 * first hides the progress dialog. A successful body has its data decrypted with the fragment's
 * cryptoHelper, parsed by Gson into BillOrganizations and pushed into the existing
 * BillOrganizationAdapter. An unsuccessful body shows its own message and status code, and a
 * missing body with an error body shows a generic server error.
 */
package app.payBills.listeners;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import af.hesab.app.R;
import af.hesab.app.model.BillOrganizations;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.payBills.PayTagBillsFragment;

import android.util.Log;

import app.adapter.BillOrganizationAdapter;

import com.google.gson.Gson;

public class PayTagBillsResponseCallback implements Callback<HesabResponseBody> {
    public final PayTagBillsFragment fragment;

    public PayTagBillsResponseCallback(PayTagBillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<HesabResponseBody> apiCall, Response<HesabResponseBody> apiResponse) {
        fragment.hideProgressDialog();
        HesabResponseBody responseBody = apiResponse.body();
        if (responseBody != null) {
            if (responseBody.isSuccess()) {
                Log.i("InternetFrag", "onResponse: " + apiResponse.body());
                String decryptedResponse = fragment.cryptoHelper.decrypt(responseBody.getData());
                BillOrganizations organizations = new Gson().fromJson(
                        decryptedResponse, BillOrganizations.class);
                // The adapter is not replaced: its organizations object receives the new list and
                // notifyDataSetChanged redraws every row, so fragment.billAdapter must already be
                // set when the reply arrives.
                BillOrganizationAdapter billAdapter = fragment.billAdapter;
                billAdapter.organizations.setBillOrganization(organizations.getBillOrganization());
                billAdapter.notifyDataSetChanged();
                Log.i("InternetFrag", "onResponse: " + organizations.toString());
            } else {
                // The server's message and status code go to the error dialog unchanged.
                fragment.showErrorDialog(responseBody.getMessage(), responseBody.getStatusCode());
                String errorStatusMsg = "onResponse: Didn't Succeed. " + responseBody.toString();
                Log.i("InternetFrag", errorStatusMsg);
            }

        } else if (apiResponse.errorBody() != null) {
            String errorMsg = "onResponse: Error Body." + apiResponse.errorBody();
            Log.i("InternetFrag", errorMsg);

            // When the body is null and the error body is set, a generic server error is shown. If both are null, only
            // the progress dialog is hidden.
            fragment.showErrorDialog(fragment.requireContext().getResources().getString(R.string.server_error), 0);
        }
    }

    @Override
    public void onFailure(Call<HesabResponseBody> apiCall, Throwable th) {
        // Logs the failure and shows the timeout or network error.
        fragment.hideProgressDialog();
        Log.w("InternetFrag", "onResponse: Response Failure.", th);
        // The request URL is logged on its own line, so the failing endpoint appears next to the
        // stack trace logged above.
        Log.w("InternetFrag", "onResponse: Response Failure." + apiCall.request().url());
        fragment.handleNetworkError(th);
    }
}
