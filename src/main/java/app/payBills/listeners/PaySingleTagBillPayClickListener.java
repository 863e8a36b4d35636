/*
 * Validates the tag-bill form and opens the payment dialog when the chosen source account can pay
 * the selected organization. An empty bill number is checked first, then an empty amount, and each
 * shows an error dialog; with no selected organization the click does nothing. Otherwise the form
 * values are written into the selected entry of fragment.accounts before the organization's
 * accounts are checked.
 */
package app.payBills.listeners;

import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.payBills.PaySingleTagBillFragment;

import android.view.View;

import java.util.Locale;

public final class PaySingleTagBillPayClickListener implements View.OnClickListener {
    public final PaySingleTagBillFragment fragment;

    @Override
    public final void onClick(View view) {
        PaySingleTagBillFragment fragment = this.fragment;
        String customerName = fragment.binding.customerNameInput.getEditableText().toString();
        String customerNumber = fragment.binding.customerCodeInput.getEditableText().toString();
        String billNumber = fragment.binding.invoiceNumberInput.getEditableText().toString();
        String billAmount = fragment.binding.invoiceAmountInput.getAmount();

        String billDescription = fragment.binding.invoiceNoteInput.getEditableText().toString();

        if (billNumber.isEmpty()) {
            fragment.showErrorDialog(fragment.requireContext().getResources().getString(R.string.plz_enter_bill_number), 0);
        } else if (billAmount.isEmpty()) {
            fragment.showErrorDialog(fragment.requireContext().getResources().getString(R.string.plz_enter_bill_amount), 0);
        } else if (fragment.selectedOrganization != null) {
            // This is the list entry itself, so the bill fields set below stay on it for later
            // reads of the same index.
            Account account = fragment.accounts.get(fragment.selectedAccountIndex);
            account.setBillNumber(billNumber);
            account.setAmount(billAmount);
            account.setToUserId(fragment.selectedOrganization.getUserId());
            account.setCustomerName(customerName);
            account.setCustomerCode(customerNumber);
            account.setBillDescription(billDescription);
            // When organization accounts are not loaded yet, a fetch is started and this click
            // ends without a dialog.
            if (fragment.orgAccounts == null) {
                fragment.fetchOrganizationAccounts(fragment.selectedOrganization);
                return;
            }
            else if (fragment.selectedBank != null && account.getTransRouterId() == fragment.selectedBank.getTransRouterId()) {
                account.setToAccountTypeId(fragment.selectedBank.getTransRouterId());
                account.setToAccountId(fragment.selectedBank.getAccountId());
                fragment.showPaymentDialog(account);
            } else {
                String error = String.format(Locale.getDefault(),
                        fragment.requireContext().getResources().getString(R.string._merchant_not_support_selected_bank),
                        fragment.selectedOrganization.getBusinessName(),
                        account.getBankName());
                fragment.showErrorDialog(error, 0);

            }
        }
    }

    public PaySingleTagBillPayClickListener(PaySingleTagBillFragment fragment) {
        this.fragment = fragment;
    }
}
