/*
 * Handles the result of a balance request made from the main fragment. Both outcomes first dismiss
 * the dialog passed in. A response goes through the fragment's handleResponse, and a non-empty
 * string it returns is parsed as an Account, shown, and written into the account list. A failure
 * goes to handleUnknownError with a dismiss action that opens the card payment dialog again.
 */
package app.ui.listeners;

import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.MainFragment;

import android.app.Dialog;

import app.util.AppUtils;

public class BalanceCallback implements Callback<HesabResponseBody> {
    public final MainFragment fragment;
    public final Dialog dialog;

    public BalanceCallback(MainFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }


    @Override
    public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
        dialog.dismiss();

        // Responses that need the profile completed reach MainFragment.showCardPaymentDialog through
        // CompleteProfileActionCallback.
        String message = fragment.handleResponse(response,
                fragment.sessionHelper,
                new CompleteProfileActionCallback(BalanceCallback.this));

        // An empty message means there is nothing to show, so the balance display, the list update
        // and the toast are all skipped.
        if (!message.isEmpty()) {
            Gson jsonParser = new Gson();
            Account account = jsonParser.fromJson(message, Account.class);

            fragment.showBalance(account);
            fragment.updateAccountBalance(account);
            AppUtils.showToastTop(fragment.requireContext(), fragment.resources.getString(R.string.balance_updated), 0);
        }
    }

    @Override
    public void onFailure(Call<HesabResponseBody> call, Throwable error) {
        dialog.dismiss();

        fragment.handleUnknownError(error, new BalanceActionCallback(this));
    }
}
