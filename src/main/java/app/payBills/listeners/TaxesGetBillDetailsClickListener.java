/*
 * Checks the tax bill lookup form and, if it passes, asks the server for the bill's details. The
 * checks run in order: bill number present, tax type chosen, at least one account, router 2
 * account. The first failing check shows its error, and a passing request sends the reply to
 * BillDetailsResponseCallback.
 */
package app.payBills.listeners;

import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.payBills.PayTaxesFragment;

import android.view.View;

import app.network2.HesabApiFactory;

import org.json.JSONObject;

public final class TaxesGetBillDetailsClickListener implements View.OnClickListener {

    private final PayTaxesFragment fragment;

    public TaxesGetBillDetailsClickListener(PayTaxesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String billNumber = fragment.binding.tiePayTaxesBillNumber.getEditableText().toString();

        if (billNumber.isEmpty()) {
            String message = fragment.resources.getString(R.string.plz_enter_bill_number);
            fragment.showErrorDialog(message, 0);
        } else if (fragment.selectedIndex == 0) {
            String message = fragment.resources.getString(R.string.plz_select_tax_type);
            fragment.showErrorDialog(message, 0);
        } else if (fragment.accounts.isEmpty()) {
            String message = fragment.resources.getString(R.string.no_payment_account_found);
            fragment.showErrorDialog(message, 0);
        } else {
            Account account = fragment.accounts.get(fragment.defaultAccountIndex);
            // tax bills can only be handled through APS accounts (router 2)
            if (account.getTransRouterId() == 2) {
                // Hiding the payment group and clearing the amount keeps an earlier bill's data
                // from showing while the new lookup runs.
                fragment.binding.groupPaymentViews.setVisibility(View.INVISIBLE);
                fragment.binding.tieTaxPaymentBillAmount.getEditableText().clear();
                fragment.showProgressDialog();

                // For account 15, type 3 and bill number AB-7 this builds {"from_account_id":15,
                // "bill_type" :3, "bill_number" :"AB-7"}; JSONObject.quote adds the quotes and
                // escapes any quote or backslash typed in the number.
                final String json = "{\"from_account_id\":" + account.getAccountId() + ", \"bill_type\" :" + fragment.selectedIndex + ", \"bill_number\" :" + JSONObject.quote(billNumber) + "}";
                final String encrypted = fragment.cryptoHelper.encrypt(json);
                HesabApiFactory.getInstance().createApi(fragment.requireContext()).getTaxBillDetails(fragment.sessionHelper.getEncryptedPayload(), encrypted).enqueue(new BillDetailsResponseCallback(fragment));
            } else {
                String message = fragment.resources.getString(R.string.tax_payment_just_with_aps);
                fragment.showErrorDialog(message, 0);
            }
        }
    }

}
