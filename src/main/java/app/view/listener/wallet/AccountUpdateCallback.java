/*
 * Handles the server reply to an account update request for one row of the wallet list. On success
 * it decrypts the response data with the fragment's dataEncryptor, parses it with Gson into an
 * Account, puts that account at position in the wallet adapter and refreshes only that row. On a
 * failed result, an error body or a transport failure it shows the passed-in dialog again. A
 * failed result also offers a retry built from this callback, the account, that dialog and the
 * position.
 */
package app.view.listener.wallet;

import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.wallet.WalletFragment;
import app.adapter.WalletAccountAdapter;
import app.util.AppUtils;

import android.app.Dialog;
import android.util.Log;

public class AccountUpdateCallback implements retrofit2.Callback<HesabResponseBody> {
    /**
     * Index into the adapter's account list. It must still point at the same account when the
     * reply arrives, because the entry at that index is overwritten.
     */
    public final int position;
    public final WalletFragment walletFragment;
    public final Dialog progressDialog;
    public final Account account;

    public AccountUpdateCallback(WalletFragment walletFragment, int position, Dialog progressDialog, Account account) {
        this.walletFragment = walletFragment;
        this.position = position;
        this.progressDialog = progressDialog;
        this.account = account;
    }

    @Override
    public void onResponse(retrofit2.Call<HesabResponseBody> call, retrofit2.Response<HesabResponseBody> response) {
        // Runs before any branch, so the fragment's progress dialog is hidden even when neither
        // response.body() nor response.errorBody() is set.
        walletFragment.hideProgressDialog();
        if (response.body() != null) {
            Log.i("Wallet Frag", "onResponse: Response --> " + response.body().toString());
            if (response.body().isSucceed()) {
                // This local account shadows the field. The field keeps the account sent in the
                // request, which the retry action below uses, while this one holds the server's
                // copy.
                Account account = new com.google.gson.Gson().fromJson(walletFragment.dataEncryptor.decrypt(response.body().getData()), Account.class);
                WalletAccountAdapter adapter = walletFragment.walletAdapter;
                adapter.accountList.getAccounts().set(position, account);
                // Only the changed row is redrawn, so the rest of the list keeps its state.
                adapter.notifyItemChanged(position);
                AppUtils.showToastTop(walletFragment.requireContext(), walletFragment.resources.getString(R.string.balance_updated), 0);
            } else {
                progressDialog.show();
                walletFragment.showErrorDialogWithRetry(response.body().getMessage(), response.body().getStatusCode(), new AccountApproveAction(this, account, progressDialog, position));
            }
        } else if (response.errorBody() != null) {
            walletFragment.showErrorDialog(AppUtils.getErrorString(response.errorBody()), 0);
            progressDialog.show();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<HesabResponseBody> call, Throwable error) {
        Log.w("Wallet Frag", "onFailure: Response Failure --> ", error);
        walletFragment.hideProgressDialog();
        progressDialog.show();
    }
}
