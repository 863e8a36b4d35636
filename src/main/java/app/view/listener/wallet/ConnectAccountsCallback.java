/*
 * Retrofit callback that loads the list of bank accounts available to connect. A succeeded body
 * with data is decrypted with the fragment's request factory, parsed from JSON into a list of
 * AvailableAccounts and set on the view model's availableAccounts LiveData. Any other outcome with
 * a body or an error body shows an error dialog. The progress dialog is hidden on both the failure
 * and the response path.
 */
package app.view.listener.wallet;

import af.hesab.app.model.AvailableAccounts;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.wallet.ConnectAccountsFragment;

import android.util.Log;

import app.util.AppUtils;


import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ConnectAccountsCallback implements Callback<HesabResponseBody> {

    public final ConnectAccountsFragment fragment;

    public ConnectAccountsCallback(ConnectAccountsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<HesabResponseBody> call, Throwable t) {
        fragment.hideProgressDialog();
        // A transport failure shows the exception message with status code 0 and is also logged as
        // a warning.
        fragment.showErrorDialog(t.getMessage(), 0);
        Log.w("FragConnectAccounts", "onFailure: Failure", t);
    }

    @Override
    public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
        fragment.hideProgressDialog();
        if (response.body() != null) {
            Log.i("FragConnectAccounts", new StringBuilder("onResponse: ").append(response.body().toString()).toString());
            // Success and non-null data are both required; a succeeded body without data falls to
            // the error branch and shows the body's message and status code.
            if (response.body().isSucceed() && response.body().getData() != null) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // AvailableAccounts objects instead of maps.
                Type type = new com.google.gson.reflect.TypeToken<ArrayList<AvailableAccounts>>() {}.getType();
                ArrayList list = (ArrayList) new com.google.gson.Gson().fromJson(fragment.requestFactory.decrypt(response.body().getData()), type);
                // setValue needs the main thread; on Android, Retrofit delivers enqueue callbacks
                // there by default.
                fragment.viewModel.availableAccounts.setValue(list);
            } else {
                Log.i("FragConnectAccounts", new StringBuilder("onResponse: Not succeeded. ").append(response.body().toString()).toString());
                fragment.showErrorDialog(response.body().getMessage(), response.body().getStatusCode());
            }
        } else if (response.errorBody() != null) {
            Log.i("FragConnectAccounts", new StringBuilder("onResponse: getAvailBank Error: ").append(AppUtils.getErrorString(response.errorBody())).toString());
            // Error bodies are shown with status code 0, not the HTTP code; with neither body
            // present, nothing is shown.
            fragment.showErrorDialog(AppUtils.getErrorString(response.errorBody()), 0);
        }
    }
}
