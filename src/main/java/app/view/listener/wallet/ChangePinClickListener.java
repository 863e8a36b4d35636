/*
 * Click handler for the change-PIN dialog that checks three inputs and, when they are valid, sends
 * an encrypted change-PIN request. The third input is the current PIN; the first and second are
 * the new PIN and its confirmation. When they are valid, it writes the three values onto the
 * account and enqueues the call with PinChangeCallback. Otherwise it shows an error dialog and
 * leaves the input dialog open.
 */
package app.view.listener.wallet;

import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.WalletFragment;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;

import app.databinding.FormInputBaseBinding;

import app.network2.HesabApiFactory;

public final class ChangePinClickListener implements View.OnClickListener {
    public final WalletFragment fragment;
    public final FormInputBaseBinding binding;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Account account;
    public final int routerId;

    public ChangePinClickListener(WalletFragment fragment, FormInputBaseBinding binding, androidx.appcompat.app.AlertDialog dialog, Account account, int routerId) {
        this.fragment = fragment;
        this.binding = binding;
        this.dialog = dialog;
        this.account = account;
        this.routerId = routerId;
    }

    @Override
    public void onClick(View view) {
        String pin = binding.thirdInput.getEditableText().toString();
        String newPin = binding.firstInput.getEditableText().toString();
        String newPinConfirm = binding.secondInput.getEditableText().toString();
        Resources resources;
        int messageId;
        // Length is checked before matching, so a 3-character new PIN typed twice gets the
        // invalid-length message, not a mismatch. Only the character count is checked, not whether
        // the characters are digits.
        if (pin.length() == 4 && newPin.length() == 4 && newPinConfirm.length() == 4) {
            if (newPin.equals(newPinConfirm)) {
                // The dialog is hidden, not dismissed, and is handed to PinChangeCallback.
                dialog.hide();
                fragment.showProgressDialog();
                account.setPin(pin);
                account.setNewPin(newPin);
                account.setNewPinConfirm(newPinConfirm);
                Log.i("Wallet Frag", "changePin");
                String data = new com.google.gson.Gson().toJson(account, Account.class);
                HesabApiFactory.getInstance().getApi(fragment.requireContext())
                        .changePin(fragment.tokenStore.getEncryptedPayload(), fragment.dataEncryptor.encrypt(data))
                        .enqueue(new PinChangeCallback(fragment, account, routerId, dialog));
                // Returning here skips the shared error dialog below.
                return;
            }
            resources = fragment.resources;
            messageId = R.string.new_pin_confirm_not_match;
        } else {
            resources = fragment.resources;
            messageId = R.string.invalid_pin_length;
        }
        // Both error messages use status code 0.
        fragment.showErrorDialog(resources.getString(messageId), 0);
    }
}
