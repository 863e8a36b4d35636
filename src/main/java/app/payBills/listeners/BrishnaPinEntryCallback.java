/*
 * Sends the Brishna bill payment once a full PIN has been entered. It closes the PIN dialog, shows
 * progress, fills the account with the PIN and the pending values, and posts the encrypted JSON,
 * passing the reply to BrishnaBillsResponseCallback.
 */
package app.payBills.listeners;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.payBills.PayBrishnaBillsFragment;

import androidx.appcompat.app.AlertDialog;

import app.ui.dialogs.callback.InputCallback;
import app.network2.HesabApiFactory;
import com.google.gson.Gson;

public final class BrishnaPinEntryCallback implements InputCallback {

    private final PayBrishnaBillsFragment fragment;
    private final AlertDialog dialog;
    private final Account account;

    public BrishnaPinEntryCallback(PayBrishnaBillsFragment fragment, AlertDialog dialog, Account account) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.account = account;
    }

    @Override
    public final void onInput(String otp) {
        dialog.dismiss();

        fragment.showProgressDialog();

        final Account itt = account;
        itt.setPin(otp);
        itt.setBillNumber(fragment.pendingTitle);
        itt.setAmount(fragment.pendingMessage);
        itt.setCustomerName(fragment.pendingAction);

        // The serialized object is the one at selectedIndex in fragment.accounts. It is encrypted
        // with the fragment's cryptor and sent together with the session's encrypted payload.
        String json = (new Gson()).toJson(fragment.accounts.get(fragment.selectedIndex), Account.class);
        HesabApiFactory.getInstance().createApi(fragment.requireContext()).payBrishnaBill(fragment.prefs.getEncryptedPayload(), fragment.cryptor.encrypt(json))
                .enqueue(new BrishnaBillsResponseCallback(fragment));
    }

}
