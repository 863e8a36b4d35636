/*
 * Builds and sends the tax payment once the card dialog confirms an account. It joins the bill
 * stored in fragment.bill with the confirmed account's credentials and the amount the user typed,
 * encrypts the JSON and passes the reply to PayTaxesResponseCallback.
 */
package app.payBills.listeners;

import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.model.Bill;
import af.hesab.app.view.fragment.payBills.PayTaxesFragment;

import android.app.Dialog;

import app.callbacks.AccountSelectionListener;
import app.network2.HesabApiFactory;
import com.google.gson.Gson;

public final class TaxesPaymentConfirmListener implements AccountSelectionListener {

    private final PayTaxesFragment fragment;

    public TaxesPaymentConfirmListener(PayTaxesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAccountSelected(Account account, Dialog dialog) {
        float amount;
        // An amount that does not parse as a float hides the dialog, shows an error and sends
        // nothing.
        try {
            amount = Float.parseFloat(fragment.binding.tieTaxPaymentBillAmount.getAmount());
        } catch (NumberFormatException e) {
            dialog.hide();
            fragment.showErrorDialog(fragment.resources.getString(R.string.invalid_or_empty_amount), 0);
            return;
        }
        // fragment.bill must already be set by a successful lookup. The typed amount takes the
        // place of the bill's own total, and the last argument is the chosen tax type value.
        Bill bill = new Bill(
                fragment.bill.getRrn(),
                account.getRrn(),
                fragment.bill.getCustomerName(),
                fragment.bill.getField898(),
                fragment.bill.getField857(),
                amount,
                account.getAccountNo(),
                account.getAccountId(),
                fragment.bill.getBillNumber(),
                account.getPin(),
                account.getBankId(),
                account.getCurrencyId(),
                account.getAccountCVV2(),
                account.getAccountExpiryDate(),
                account.getOtp(),
                fragment.selectedIndex
        );
        dialog.hide();
        fragment.showProgressDialog();
        String json = (new Gson()).toJson(bill, Bill.class);
        json = fragment.cryptoHelper.encrypt(json);
        HesabApiFactory.getInstance().createApi(fragment.requireContext()).payTaxBill(fragment.sessionHelper.getEncryptedPayload(), json)
                .enqueue(new PayTaxesResponseCallback(fragment));
    }

}
