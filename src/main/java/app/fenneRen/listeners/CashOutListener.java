package app.fenneRen.listeners;

import com.google.gson.Gson;
import android.util.Log;
import app.network2.HesabApiFactory;
import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.fenneRen.PaySingleStoreFragment;

import android.app.Dialog;

import app.callbacks.AccountSelectionListener;

/**
 * Sends the selected account as a cash-out request. Structurally identical to FenneRenListener;
 * only the log tag text, API call and callback differ.
 */
public final class CashOutListener implements AccountSelectionListener {
    public final PaySingleStoreFragment fragment;

    public CashOutListener(PaySingleStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAccountSelected(Account account, Dialog dialog) {
        PaySingleStoreFragment fragment = this.fragment;
        // Progress is shown before the request is built. The dialog argument is never used here.
        fragment.showProgressDialog();
        // Serialize the selected account, encode it and send it as a cash-out request
        String json = new Gson().toJson(account, Account.class);
        // The raw JSON is logged before encoding. Only the encoded form is sent, together with the
        // session token.
        Log.i("StorePayment", "cashOut: Data --> " + json);
        String encoded = fragment.hesabEncryptor.encrypt(json);
        Log.i("StorePayment", "cashOut: Data --> " + encoded);
        HesabApiFactory.getInstance().getApi(fragment.requireContext())
                .cashOut(fragment.preferenceStore.getEncryptedPayload(), encoded).enqueue(new PaymentResultRetryCallback(fragment));
    }
}
