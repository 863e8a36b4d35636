/*
 * Handles the Retrofit result of the available-banks request for a CreateAccountFragment. The
 * progress dialog is hidden first on both paths. A succeeded body has its data decrypted through
 * the fragment's requestFactory, parsed by Gson into AvailableAccounts and appended to the
 * fragment's adapter. A failed flag, an error body or a transport failure ends in an error dialog
 * instead.
 */
package app.view.listener.wallet;

import af.hesab.app.model.AvailableAccounts;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.wallet.CreateAccountFragment;
import app.util.AppUtils;

import android.util.Log;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AvailableBanksCallback implements retrofit2.Callback<HesabResponseBody>
{
    public final CreateAccountFragment fragment;

    public AvailableBanksCallback(final CreateAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(final retrofit2.Call<HesabResponseBody> apiCall, final Throwable t) {
        this.fragment.hideProgressDialog();
        // A transport failure has no HTTP status, so 0 is passed as the code.
        this.fragment.showErrorDialog(t.getMessage(), 0);
        Log.w("FragCreateAccount", "onFailure: Failure", t);
    }

    @Override
    public void onResponse(final retrofit2.Call<HesabResponseBody> apiCall, final retrofit2.Response<HesabResponseBody> apiResponse) {
        this.fragment.hideProgressDialog();
        if (apiResponse.body() != null) {
            if (((HesabResponseBody)apiResponse.body()).isSucceed()) {
                // The anonymous TypeToken subclass keeps the ArrayList<AvailableAccounts> element
                // type, which Gson needs in order to build AvailableAccounts objects rather than
                // generic maps.
                final Type type = new com.google.gson.reflect.TypeToken<ArrayList<AvailableAccounts>>() {}.getType();
                final ArrayList list = (ArrayList) new com.google.gson.Gson().fromJson(this.fragment.requestFactory.decrypt(((HesabResponseBody)apiResponse.body()).getData()), type);
                for (int i = 0; i < list.size(); ++i) {
                    this.fragment.adapter.addAccounts((AvailableAccounts)list.get(i));
                }
                return;
            }
            // Reached only when the body reports failure; the dialog shows that flag together with
            // the body's own status code.
            Log.i("FragCreateAccount", "onResponse: Success = " + ((HesabResponseBody)apiResponse.body()).isSucceed() + "\n");
            this.fragment.showErrorDialog("Success = " + ((HesabResponseBody)apiResponse.body()).isSucceed(), ((HesabResponseBody)apiResponse.body()).getStatusCode());
        }
        else if (apiResponse.errorBody() != null) {
            // Used only when the body is null. If the error body is null too, nothing is shown
            // after the progress dialog is hidden.
            Log.i("FragCreateAccount", new StringBuilder("onResponse: getAvailBank Error: ").append(AppUtils.getErrorString(apiResponse.errorBody())).toString());
            this.fragment.showErrorDialog(AppUtils.getErrorString(apiResponse.errorBody()), 0);
        }
    }
}
