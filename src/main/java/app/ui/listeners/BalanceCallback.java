package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.MainFragment;

import android.app.Dialog;

import app.util.AppUtils;

/**
 * Handles the balance call. The dialog is dismissed first on both the response path and the
 * failure path.
 */
public class BalanceCallback implements t.f_2<HesabResponseBody> {
    public final MainFragment fragment;
    public final Dialog dialog;

    public BalanceCallback(MainFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }


    @Override
    public void f(t.d_2<HesabResponseBody> call, t.a0<HesabResponseBody> response) {
        dialog.dismiss();

        // Responses that need the profile completed reach MainFragment.showAccountDialog through
        // CompleteProfileActionCallback.
        String message = fragment.handleResponse(response,
                fragment.preferenceStore,
                new CompleteProfileActionCallback(BalanceCallback.this));

        // An empty message skips parsing and the toast. A non-empty one must be Account JSON.
        if (!message.isEmpty()) {
            d.i.c.k_2 jsonParser = new d.i.c.k_2();
            Account account = jsonParser.b(message, Account.class);

            // Shown on screen first, then written into the shared account list, then the toast.
            fragment.showBalance(account);
            fragment.updateAccountBalance(account);
            AppUtils.showToastTop(fragment.u0(), fragment.resources.getString(R.string.balance_updated), 0);
        }
    }

    @Override
    public void g(t.d_2<HesabResponseBody> call, Throwable error) {
        dialog.dismiss();

        // On failure, dismissing the error also leads to showAccountDialog, through
        // BalanceActionCallback.
        fragment.handleUnknownError(error, new BalanceActionCallback(this));
    }
}
