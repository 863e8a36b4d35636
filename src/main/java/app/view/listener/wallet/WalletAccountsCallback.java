/*
 * Handles the Retrofit result of an account request for a WalletFragment. A succeeded body is
 * decrypted with the fragment's dataEncryptor, parsed into an AccountList, given to the wallet
 * adapter and to MainActivity, and confirmed with the account_removed toast. A failed flag or an
 * error body shows an error dialog with a retry action, WalletOpenAltAction or WalletOpenAction,
 * for the same position. A transport failure goes to handleUnknownError with a WalletRetryAction.
 */
package app.view.listener.wallet;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.model.AccountList;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.wallet.WalletFragment;
import app.util.AppUtils;

import android.util.Log;

public class WalletAccountsCallback implements retrofit2.Callback<HesabResponseBody> {
    public final WalletFragment fragment;
    public final int position;
    @Override
    public void onFailure(final retrofit2.Call<HesabResponseBody> apiCall, final Throwable t) {
        this.fragment.handleUnknownError(t, new WalletRetryAction(this, this.position));
        Log.w("Wallet Frag", "onFailure: Failure. ", t);
    }

    @Override
    public void onResponse(final retrofit2.Call<HesabResponseBody> apiCall, final retrofit2.Response<HesabResponseBody> apiResponse) {
        // Runs before any branch, so the progress dialog closes on every response, including one
        // with neither a body nor an error body.
        this.fragment.hideProgressDialog();
        String s;
        if (apiResponse.body() != null) {
            if (((HesabResponseBody)apiResponse.body()).isSucceed()) {
                Log.i("Wallet Frag", new StringBuilder("onResponse: Response ").append(apiResponse.body().toString()).toString());
                final AccountList accountList = new com.google.gson.Gson().fromJson(this.fragment.dataEncryptor.decrypt(((HesabResponseBody)apiResponse.body()).getData()), AccountList.class);
                this.fragment.walletAdapter.setAccounts(accountList);
                ((MainActivity)this.fragment.requireActivity()).updateAccounts(accountList);
                AppUtils.showToastBottom(this.fragment.requireContext(), this.fragment.resources.getString(R.string.account_removed), 0);
                return;
            }
            // In this branch the dialog text and code come from the HTTP status message and status
            // code, not from fields of the body.
            this.fragment.showErrorDialogWithRetry(apiResponse.message(), apiResponse.code(), new WalletOpenAltAction(this, this.position));
            s = "onResponse: Didn't succeeded. ".concat(((HesabResponseBody)apiResponse.body()).toString());
        }
        else {
            // With neither a body nor an error body, the method returns without showing a dialog
            // or writing a log line.
            if (apiResponse.errorBody() == null) {
                return;
            }
            this.fragment.showErrorDialogWithRetry(AppUtils.getErrorString(apiResponse.errorBody()), apiResponse.code(), new WalletOpenAction(this, this.position));
            s = "onResponse: Response Error. "+ AppUtils.getErrorString(apiResponse.errorBody());
        }
        // Both error branches build their text in s and share this single log call.
        Log.i("Wallet Frag", s);
    }

    public WalletAccountsCallback(WalletFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
}
