/*
 * Handles the server reply to a PIN change on a wallet account. A successful result shows an info
 * dialog with the pin_changed_success text and returns early. A failed result, an error body or a
 * transport failure each show an error with a retry action that carries this callback, the account
 * and requestCode, and then show the optional dialog again. A response with neither a body nor an
 * error body only hides the progress dialog.
 */
package app.view.listener.wallet;

import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.wallet.WalletFragment;
import app.util.AppUtils;

import android.util.Log;

public class PinChangeCallback implements retrofit2.Callback<HesabResponseBody> {
    public final WalletFragment walletFragment;
    public final Account account;
    public final int requestCode;
    public final androidx.appcompat.app.AlertDialog dialog;

    public PinChangeCallback(WalletFragment walletFragment, Account account, int requestCode, androidx.appcompat.app.AlertDialog dialog) {
        this.walletFragment = walletFragment;
        this.account = account;
        this.requestCode = requestCode;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(retrofit2.Call<HesabResponseBody> call, retrofit2.Response<HesabResponseBody> response) {
        walletFragment.hideProgressDialog();
        if (response.body() != null) {
            Log.i("Wallet Frag", "onResponse: Response --> " + response.body().toString());
            if (response.body().isSucceed()) {
                walletFragment.showInfoDialog(walletFragment.resources.getString(R.string.pin_changed_success), response.body().getStatusCode());
                return;
            } else {
                // Each path builds a different retry class: WalletAccountAction here,
                // WalletAccountRetryAction for an error body and WalletAccountSyncAction for a
                // transport failure.
                walletFragment.showErrorDialogWithRetry(response.body().getMessage(), response.body().getStatusCode(), new WalletAccountAction(this, account, requestCode));
            }
        } else {
            if (response.errorBody() == null) {
                return;
            }
            // The second argument comes from response.raw() instead of the body, because response.body() is
            // null on this branch.
            walletFragment.showErrorDialogWithRetry(AppUtils.getErrorString(response.errorBody()), response.code(), new WalletAccountRetryAction(this, account, requestCode));
            Log.i("Wallet Frag", "onResponse: Error Response RAW  --> " + AppUtils.getErrorString(response.errorBody()));
        }
        // Reached only after a failed result or an error body, because success and empty responses
        // return earlier. The dialog may be null.
        if (dialog != null) dialog.show();
    }

    @Override
    public void onFailure(retrofit2.Call<HesabResponseBody> call, Throwable error) {
        // The transport failure path does not call hideProgressDialog here and leaves the error
        // handling to handleUnknownError.
        walletFragment.handleUnknownError(error, new WalletAccountSyncAction(this, account, requestCode));
        if (dialog != null) dialog.show();
    }
}
