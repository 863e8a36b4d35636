package app.view.listener.wallet;

import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.wallet.WalletFragment;
import app.shared.core.adapter.WalletAccountAdapter;
import app.util.AppUtils;

import android.app.Dialog;
import android.util.Log;

/**
 * Refreshes one row of the wallet list. position is the row index in the adapter's account list,
 * and every retry is given the same index.
 */
public class AccountUpdateCallback implements t.f_2<HesabResponseBody> {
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
    public void f(t.d_2<HesabResponseBody> call, t.a0<HesabResponseBody> response) {
        // Runs before any branch, so the fragment's progress dialog is hidden even when neither
        // response.b nor response.c is set.
        walletFragment.hideProgressDialog();
        if (response.b != null) {
            Log.i("Wallet Frag", "onResponse: Response --> " + response.b.toString());
            if (response.b.isSucceed()) {
                // The payload is decrypted with the fragment's dataEncryptor before it is parsed
                // into an Account.
                Account account = new d.i.c.k_2().b(walletFragment.dataEncryptor.decrypt(response.b.getData()), Account.class);
                WalletAccountAdapter adapter = walletFragment.walletAdapter;
                // Replaces the row in place, so position must still be a valid index; a shorter
                // list throws IndexOutOfBoundsException.
                adapter.accountList.getAccounts().set(position, account);
                adapter.notifyItemChanged(position);
                AppUtils.showToastTop(walletFragment.u0(), walletFragment.resources.getString(R.string.balance_updated), 0);
            } else {
                progressDialog.show();
                walletFragment.showErrorDialogWithRetry(response.b.getMessage(), response.b.getStatusCode(), new AccountApproveAction(this, account, progressDialog, position));
            }
        } else if (response.c != null) {
            walletFragment.showErrorDialog(AppUtils.getErrorString(response.c), 0);
            progressDialog.show();
        }
    }

    @Override
    public void g(t.d_2<HesabResponseBody> call, Throwable error) {
        Log.w("Wallet Frag", "onFailure: Response Failure --> ", error);
        walletFragment.hideProgressDialog();
        progressDialog.show();
    }
}
