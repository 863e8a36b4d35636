package app.view.listener.wallet;

import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.wallet.WalletFragment;
import app.util.AppUtils;

import android.util.Log;

/**
 * Reports the outcome of a PIN change for one account. requestCode is passed unchanged to every
 * retry action.
 */
public class PinChangeCallback implements t.f_2<HesabResponseBody> {
    public final WalletFragment walletFragment;
    public final Account account;
    public final int requestCode;
    public final i.b.c.h_2 dialog;

    public PinChangeCallback(WalletFragment walletFragment, Account account, int requestCode, i.b.c.h_2 dialog) {
        this.walletFragment = walletFragment;
        this.account = account;
        this.requestCode = requestCode;
        this.dialog = dialog;
    }

    @Override
    public void f(t.d_2<HesabResponseBody> call, t.a0<HesabResponseBody> response) {
        walletFragment.hideProgressDialog();
        if (response.b != null) {
            Log.i("Wallet Frag", "onResponse: Response --> " + response.b.toString());
            if (response.b.isSucceed()) {
                walletFragment.showInfoDialog(walletFragment.resources.getString(R.string.pin_changed_success), response.b.getStatusCode());
                // Returning here means dialog is shown again only on the failure paths.
                return;
            } else {
                walletFragment.showErrorDialogWithRetry(response.b.getMessage(), response.b.getStatusCode(), new WalletAccountAction(this, account, requestCode));
            }
        } else {
            // With neither body set, nothing is reported and dialog stays hidden.
            if (response.c == null) {
                return;
            }
            // The second argument comes from response.a instead of the body, because response.b is
            // null on this branch.
            walletFragment.showErrorDialogWithRetry(AppUtils.getErrorString(response.c), response.a.e_3, new WalletAccountRetryAction(this, account, requestCode));
            Log.i("Wallet Frag", "onResponse: Error Response RAW  --> " + AppUtils.getErrorString(response.c));
        }
        dialog.show();
    }

    @Override
    public void g(t.d_2<HesabResponseBody> call, Throwable error) {
        // A call that fails outright goes to handleUnknownError, with a retry bound to the same
        // account and requestCode.
        walletFragment.handleUnknownError(error, new WalletAccountSyncAction(this, account, requestCode));
        dialog.show();
    }
}
