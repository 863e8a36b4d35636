package app.view.listener.wallet;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.model.AccountList;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.wallet.WalletFragment;
import app.util.AppUtils;
import app.util.MathUtil;

import android.util.Log;

public class WalletAccountsCallback implements t.f_2<HesabResponseBody> {
    public final WalletFragment fragment;
    public final int position;
    @Override
    public void g(final t.d_2<HesabResponseBody> apiCall, final Throwable t) {
        // A transport failure offers a retry for the same position and is logged.
        this.fragment.handleUnknownError(t, new WalletRetryAction(this, this.position));
        Log.w("Wallet Frag", "onFailure: Failure. ", t);
    }

    @Override
    public void f(final t.d_2<HesabResponseBody> apiCall, final t.a0<HesabResponseBody> apiResponse) {
        // The progress dialog is hidden before any branch, including the early return.
        this.fragment.hideProgressDialog();
        String s;
        if (apiResponse.b != null) {
            if (((HesabResponseBody)apiResponse.b).isSucceed()) {
                Log.i("Wallet Frag", MathUtil.newStringBuilder("onResponse: Response ").append(apiResponse.b.toString()).toString());
                // The accounts are decrypted and parsed, then handed to both the adapter and
                // MainActivity before the toast.
                final AccountList accountList = new d.i.c.k_2().b(this.fragment.dataEncryptor.decrypt(((HesabResponseBody)apiResponse.b).getData()), AccountList.class);
                this.fragment.walletAdapter.setAccounts(accountList);
                ((MainActivity)this.fragment.t0()).updateAccounts(accountList);
                AppUtils.showToastBottom(this.fragment.u0(), this.fragment.resources.getString(R.string.account_removed), 0);
                return;
            }
            // A body that did not succeed retries through WalletOpenAltAction, using fields of a
            // for the text and code.
            this.fragment.showErrorDialogWithRetry(apiResponse.a.d_5, apiResponse.a.e_3, new WalletOpenAltAction(this, this.position));
            s = "onResponse: Didn't succeeded. ".concat(((HesabResponseBody)apiResponse.b).toString());
        }
        else {
            if (apiResponse.c == null) {
                // With neither b nor c set, nothing is shown or logged.
                return;
            }
            // An error body retries through WalletOpenAction, unlike the branch above.
            this.fragment.showErrorDialogWithRetry(AppUtils.getErrorString(apiResponse.c), apiResponse.a.e_3, new WalletOpenAction(this, this.position));
            s = "onResponse: Response Error. "+ apiResponse.c.g();
        }
        Log.i("Wallet Frag", s);
    }

    public WalletAccountsCallback(WalletFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
}
