/*
 * Handles the reply to an account-list request for the pay-single-store screen. The fragment
 * decodes the response with its encryptor, and the JSON is parsed into an AccountList stored on
 * the fragment. When that list has accounts, the fragment's selectMatchingAccount is called with
 * its current accountFrom. Transport failures go to the fragment's shared network error handler.
 */
package app.fenneRen.listeners;

import af.hesab.app.model.AccountList;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.fenneRen.PaySingleStoreFragment;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountsLoadCallback implements Callback<HesabResponseBody> {
    public final PaySingleStoreFragment fragment;

    public AccountsLoadCallback(PaySingleStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
        PaySingleStoreFragment fragment = this.fragment;
        String jsonResponse = fragment.parseResponse(response, fragment.hesabEncryptor);
        fragment.accountList = new Gson()
                .fromJson(jsonResponse, AccountList.class);
        if (fragment.accountList.getAccounts() != null) {
            fragment.selectMatchingAccount(fragment.accountFrom);
        }
    }

    @Override
    public void onFailure(Call<HesabResponseBody> call, Throwable t) {
        fragment.handleNetworkError(t);
    }
}
