package app.fenneRen.listeners;

import com.google.gson.Gson;
import android.util.Log;
import app.network2.HesabApiFactory;
import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.fenneRen.PaySingleStoreFragment;

import android.app.Dialog;

import app.callbacks.AccountSelectionListener;

/**
 * Sends the selected account as a store payment request. Same flow as CashOutListener, but with
 * the fenneRen API call and FenneRenCallback.
 */
public final class FenneRenListener implements AccountSelectionListener {
    public final PaySingleStoreFragment fragment;

    public FenneRenListener(PaySingleStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAccountSelected(Account account, Dialog dialog) {
        PaySingleStoreFragment fragment = this.fragment;
        // Progress is shown before serialization. The dialog argument is ignored.
        fragment.showProgressDialog();
        // Serialize the selected account, encode it and send it as a store payment request
        String json = new Gson().toJson(account, Account.class);
        // The plain JSON is logged first and the encoded payload afterwards. Only the encoded
        // payload goes out, with the session token.
        Log.i("StorePayment", "fenneRen: Data --> " + json);
        String encoded = fragment.hesabEncryptor.encrypt(json);
        Log.i("StorePayment", "fenneRen: Data --> " + encoded);
        HesabApiFactory.getInstance().getApi(fragment.requireContext())
                .fenneRen(fragment.preferenceStore.getEncryptedPayload(), encoded).enqueue(new PaymentResultFallbackCallback(fragment));
    }
}
