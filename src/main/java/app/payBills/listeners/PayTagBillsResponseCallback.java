package app.payBills.listeners;

import af.hesab.app.R;
import af.hesab.app.model.BillOrganizations;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.payBills.PayTagBillsFragment;

import android.util.Log;

import app.adapter.BillOrganizationAdapter;

import com.google.gson.Gson;

/**
 * Fills the tag bills screen's organization list from the encrypted reply.
 */
public class PayTagBillsResponseCallback implements t.f_2<HesabResponseBody> {
    public final PayTagBillsFragment fragment;

    public PayTagBillsResponseCallback(PayTagBillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void f(t.d_2<HesabResponseBody> apiCall, t.a0<HesabResponseBody> apiResponse) {
        // Hidden first, so every reply, including error ones, clears the progress dialog.
        fragment.hideProgressDialog();
        HesabResponseBody responseBody = apiResponse.b;
        if (responseBody != null) {
            if (responseBody.isSuccess()) {
                Log.i("InternetFrag", "onResponse: " + apiResponse.b);
                // Data is decrypted before parsing. The parsed list replaces the adapter's list in
                // place, and the whole list is redrawn.
                String decryptedResponse = fragment.cryptoHelper.decrypt(responseBody.getData());
                BillOrganizations organizations = new Gson().fromJson(
                        decryptedResponse, BillOrganizations.class);
                BillOrganizationAdapter billAdapter = fragment.billAdapter;
                billAdapter.billOrganizations.setBillOrganization(organizations.getBillOrganization());
                billAdapter.notifyDataSetChanged();
                Log.i("InternetFrag", "onResponse: " + organizations.toString());
            } else {
                // Unsuccessful bodies show the server's own message and status code.
                fragment.showErrorDialog(responseBody.getMessage(), responseBody.getStatusCode());
                String errorStatusMsg = "onResponse: Didn't Succeed. " + responseBody.toString();
                Log.i("InternetFrag", errorStatusMsg);
            }

        } else if (apiResponse.c != null) {
            String errorMsg = "onResponse: Error Body." + apiResponse.c.g();
            Log.i("InternetFrag", errorMsg);

            // When b is null and c is set, a generic server error is shown. If both are null, only
            // the progress dialog is hidden.
            fragment.showErrorDialog(fragment.u0().getResources().getString(R.string.server_error), 0);
        }
    }

    @Override
    public void g(t.d_2<HesabResponseBody> apiCall, Throwable th) {
        // This path only logs, and the user sees no dialog.
        fragment.hideProgressDialog();
        Log.w("InternetFrag", "onResponse: Response Failure.", th);
        Log.w("InternetFrag", "onResponse: Response Failure." + apiCall.u().e_3);
    }
}
