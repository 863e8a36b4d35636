/*
 * Handles the Retrofit result of an account-list request for a WalletFragment. The fragment's
 * handleResponse receives the response, the fragment's dataEncryptor and a WalletRefreshTask, and
 * returns a string. A non-empty string is parsed into an AccountList, pushed to MainActivity and
 * the wallet adapter, and the pager is moved to page flag. A transport failure goes to
 * handleUnknownError with a WalletRefreshRetryTask.
 */
package app.view.listener.wallet;

import af.hesab.app.MainActivity;
import af.hesab.app.model.AccountList;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.wallet.WalletFragment;

public class WalletAccountListCallback implements retrofit2.Callback<HesabResponseBody> {
    public final WalletFragment fragment;
    public final int position;
    public final int flag;
    @Override
    public void onFailure(final retrofit2.Call<HesabResponseBody> apiCall, final Throwable t) {
        this.fragment.handleUnknownError(t, new WalletRefreshRetryTask(this, this.position, this.flag));
    }

    @Override
    public void onResponse(final retrofit2.Call<HesabResponseBody> apiCall, final retrofit2.Response<HesabResponseBody> apiResponse) {
        final String handleResponse = this.fragment.handleResponse(apiResponse, this.fragment.dataEncryptor, new WalletRefreshTask(this, this.position, this.flag));
        // An empty string from handleResponse skips every update and the info dialog.
        if (!handleResponse.isEmpty()) {
            final AccountList accountList = new com.google.gson.Gson().fromJson(handleResponse, AccountList.class);
            ((MainActivity)this.fragment.requireActivity()).updateAccounts(accountList);
            this.fragment.walletAdapter.setAccounts(accountList);
            // The adapter is set on the pager again after its accounts change, and the pager then
            // scrolls smoothly to page flag. position is used only by the retry tasks.
            this.fragment.pager.setAdapter(this.fragment.walletAdapter);
            this.fragment.pager.setCurrentItem(this.flag, true);
            this.fragment.showInfoDialog(apiResponse.body().getMessage(), apiResponse.body().getStatusCode());
        }
    }

    public WalletAccountListCallback(WalletFragment fragment, int position, int flag) {
        this.fragment = fragment;
        this.position = position;
        this.flag = flag;
    }
}
