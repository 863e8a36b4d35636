/*
 * Validates the CashInFragment form on submit and then either opens a CardPaymentDialog or shows
 * one error dialog. The checks run in a fixed order: amount present, account selected,
 * account-number length for the router, balance, then allowed range. The first failing check picks
 * the message, and every failure reaches the single showErrorDialog call with code 0. On success
 * the fragment's Account is filled in before the dialog is built, with a CashInConfirmListener
 * bound to the fragment.
 */
package app.view.listener.wallet;

import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.CashInFragment;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.dialogs.CardPaymentDialog;
import app.util.AppUtils;

import android.content.res.Resources;
import android.view.View;

import java.util.Locale;

public final class CashInSubmitListener implements View.OnClickListener {
    public final CashInFragment fragment;
    @Override
    public final void onClick(final View view) {
        CashInFragment fragment = this.fragment;
        // Only an empty string counts as a missing amount; any other text goes on to
        // Double.parseDouble in the balance check.
        final String amount = fragment.amountInput.getAmount();
        final String realText = fragment.descriptionInput.getRealText();
        String string;
        Resources resources;
        int n;
        Account account;
        int n2;
        if (!amount.isEmpty()) {
            if ((account = fragment.account) != null) {
                // Length is enforced only for router id 4 (9 characters) and router id 2 (16
                // characters). For example, router 2 with 12 characters fails, and any other
                // router id skips this check.
                if ((account.getTransRouterId() == 4 && realText.length() != 9) || (fragment.account.getTransRouterId() == 2 && realText.length() != 16)) {
                    resources = fragment.getResources();
                    n = R.string.plz_enter_valid_account_no;
                    string = resources.getString(n);
                }
                else if (fragment.account != null) {
                    // Compares the parsed amount with the account balance: 500 against a balance
                    // of 300 fails, while an amount equal to the balance passes.
                    if (Double.parseDouble(amount) > fragment.account.getBalance()) {
                        resources = fragment.getResources();
                        n = R.string.not_enough_funds_for_transaction;
                        string = resources.getString(n);
                    }
                    else if (AppUtils.isAmountInRange(amount, fragment.limitAmount)) {
                        // Each helper is created only while its field is still null, so an
                        // existing instance on the fragment is reused.
                        if (fragment.apiClient == null) {
                            fragment.apiClient = new PreferenceStore(fragment.requireContext());
                        }
                        if (fragment.requestFactory == null) {
                            fragment.requestFactory = new HesabEncryptor(fragment.requireContext());
                        }
                        // The account number, the amount and payment type 9 are written onto the
                        // fragment's own Account before the dialog receives it.
                        fragment.account.setToAccountNumber(realText);
                        fragment.account.setAmount(amount);
                        fragment.account.setPaymentType(9);
                        // The dialog's boolean flag is true only for router id 2.
                        n2 = (fragment.account.getTransRouterId() == 2) ? 1 : 0;
                        new CardPaymentDialog(fragment.requireContext(), fragment.account, n2 != 0, new CashInConfirmListener(fragment)).show();
                        return;
                    }
                    else {
                        string = String.format(Locale.getDefault(), fragment.getResources().getString(R.string.amount_not_in_range_float), fragment.limitAmount.getMinAmount(), fragment.limitAmount.getMaxAmount());
                    }
                }
                else {
                    string = fragment.getResources().getString(R.string.no_payment_account_found);
                }
            }
            else {
                string = fragment.getResources().getString(R.string.no_payment_account_found);
            }
        }
        else {
            resources = fragment.getResources();
            n = R.string.plz_enter_transfer_amount;
            string = resources.getString(n);
        }
        // Every failing branch ends here with code 0; the success path returns before reaching
        // this line.
        fragment.showErrorDialog(string, 0);
    }

    public CashInSubmitListener(CashInFragment fragment) {
        this.fragment = fragment;
    }
}
