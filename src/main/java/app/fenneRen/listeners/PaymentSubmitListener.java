/*
 * Submits a payment once an account is confirmed: it shows the progress dialog, serializes the
 * account with Gson, encrypts the JSON with the fragment's encryptor, and enqueues the call.
 * PaymentResultCallback handles the reply. The account is expected to already carry the amount, QR
 * code, destination and payment type, which PaySingleStorePayClick sets before opening the
 * confirmation dialog.
 */
package app.fenneRen.listeners;

import app.network2.HesabApiFactory;
import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.fenneRen.PaySingleStoreFragment;
import app.callbacks.AccountSelectionListener;
import com.google.gson.Gson;

import android.app.Dialog;
import android.util.Log;

/**
 * Sends the selected account as a JSON body to the fenneRen service, using the session token.
 */
public final class PaymentSubmitListener implements AccountSelectionListener {
    public final PaySingleStoreFragment fragment;

    public PaymentSubmitListener(PaySingleStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAccountSelected(Account selected, Dialog dialog) {
        PaySingleStoreFragment fragment = this.fragment;
        fragment.showProgressDialog();
        String postData = new Gson().toJson(selected, Account.class);
        Log.i("StorePayment", "fenneRen: Data --> " + postData);
        postData = fragment.hesabEncryptor.encrypt(postData);
        Log.i("StorePayment", "fenneRen: Data --> " + postData);
        HesabApiFactory.getInstance().getService(fragment.requireContext()).fenneRen(fragment.preferenceStore.getEncryptedPayload(), postData).enqueue(new PaymentResultCallback(fragment));
    }
}
