/*
 * Validates the APS add-money form on submit. It either starts confirmation with the entered
 * amount and the wallet's account number, or shows an error dialog. Checks run in a fixed order,
 * and the first failure picks the message: empty amount, missing wallet account, a selected
 * payment account that is not APS, then the amount range.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.addMoney.AddApsMoneyFragment;
import app.util.AppUtils;

import android.content.res.Resources;
import android.view.View;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public final class ApsSubmitClickListener implements View.OnClickListener {
    public final AddApsMoneyFragment fragment;

    @Override
    public final void onClick(View view) {
        AddApsMoneyFragment addApsMoneyFragment = this.fragment;
        String amount = addApsMoneyFragment.currencyInput.getAmount();
        Resources resources;
        int i;
        String message;
        // An empty amount is rejected before any number is parsed.
        if (amount.isEmpty()) {
            resources = addApsMoneyFragment.resources;
            i = R.string.invalid_or_empty_amount;
            message = resources.getString(i);
        } else {
            Account account = addApsMoneyFragment.walletAccount;
            // A wallet account with an empty account number counts as missing.
            if (account == null || account.getAccountNo().isEmpty()) {
                resources = addApsMoneyFragment.resources;
                i = R.string.wallet_not_found;
                message = resources.getString(i);
            } else {
                Account account2 = addApsMoneyFragment.paymentAccount;
                // Having no selected payment account passes this check; only a selected account
                // whose router id is not 2 fails it.
                if (account2 != null && account2.getTransRouterId() != 2) {
                    resources = addApsMoneyFragment.resources;
                    i = R.string.selected_account_not_aps;
                    message = resources.getString(i);
                } else if (addApsMoneyFragment.minAmount == 0.0f || addApsMoneyFragment.maxAmount == 0.0f || (!(Float.parseFloat(amount) < addApsMoneyFragment.minAmount) && !(Float.parseFloat(amount) > addApsMoneyFragment.maxAmount))) {
                    addApsMoneyFragment.confirmAddMoney(amount, addApsMoneyFragment.walletAccount.getAccountNo());
                    return;
                } else {
                    // Limits in the message are formatted as currency for the default locale, with
                    // the currency taken from the Dari locale.
                    NumberFormat instance = NumberFormat.getCurrencyInstance(Locale.getDefault());
                    instance.setCurrency(Currency.getInstance(AppUtils.getDariLocale()));
                    message = String.format(Locale.getDefault(), addApsMoneyFragment.resources.getString(R.string.amount_not_in_range), new Object[]{instance.format(addApsMoneyFragment.minAmount), instance.format(addApsMoneyFragment.maxAmount)});
                }
            }
        }
        // Every failing branch ends here with the message it chose; success returns earlier.
        addApsMoneyFragment.showErrorDialog(message, 0);
    }

    public ApsSubmitClickListener(AddApsMoneyFragment addApsMoneyFragment) {
        this.fragment = addApsMoneyFragment;
    }
}
