/*
 * Checks a Brishna payment request and opens a PIN dialog for it. The click copies the bill
 * number, amount and customer name into the fragment's pendingTitle, pendingMessage and
 * pendingAction fields, which BrishnaPinEntryCallback reads once the PIN is complete. An account
 * whose router is not 1, or any empty input, stops the request with an error dialog instead.
 */
package app.payBills.listeners;

import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.payBills.PayBrishnaBillsFragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import app.databinding.CardOtpBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class BrishnaPayClickListener implements View.OnClickListener {

    private final PayBrishnaBillsFragment fragment;

    public BrishnaPayClickListener(PayBrishnaBillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The account comes from selectedIndex, which BrishnaSpinnerSelectListener updates on each
        // account pick.
        final Account account = fragment.accounts.get(fragment.selectedIndex);
        fragment.pendingTitle = fragment.binding.brishnaNumberSelector.getText().toString();
        fragment.pendingMessage = fragment.binding.amountField.getAmount();
        fragment.pendingAction = fragment.binding.customerNameField.getEditableText().toString();

        // Brishna bills can only be paid from M-Paisa accounts (router 1)
        if (account.getTransRouterId() != 1) {
            String message = fragment.resources.getString(R.string.brishna_only_pay_with_mpaisa);
            fragment.showErrorDialog(message, 0);
        } else if (fragment.pendingTitle.isEmpty()
                || fragment.pendingAction.isEmpty()
                || fragment.pendingMessage.isEmpty()) {
            String message = fragment.resources.getString(R.string.invalid_inputs);
            fragment.showErrorDialog(message, 0);
        } else {
            // The dialog builder is created once and kept on the fragment, so later clicks reuse
            // it and only replace its view.
            if (fragment.dialog == null) {
                fragment.dialog = new MaterialAlertDialogBuilder(fragment.requireContext(), R.style.Theme_HesabPay_Dialog);
            }

            LayoutInflater inflater = LayoutInflater.from(fragment.requireContext());
            CardOtpBinding dialogBinding = (CardOtpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_banks_payment_confirm, null, false, null);
            fragment.dialog.setView(dialogBinding.getRoot());

            AlertDialog.Builder builder = fragment.dialog;
            // Back press or an outside touch cannot dismiss the dialog, so it closes only through
            // the confirm button or a complete PIN.
            builder.setCancelable(false);
            AlertDialog dialog = builder.show();

            dialogBinding.confirmButton.setOnClickListener(new DialogDismissClickListener(dialog));
            dialogBinding.subtitleText.setText(fragment.resources.getString(R.string.enter_pin));
            dialogBinding.titleText.setText(fragment.resources.getString(R.string.enter_account_pin_to_continue));

            // Once the PIN view is filled, this callback dismisses the dialog and sends the
            // payment.
            BrishnaPinEntryCallback callback = new BrishnaPinEntryCallback(fragment, dialog, account);
            dialogBinding.otpView.setOtpCompletionListener(callback);
        }
    }

}
