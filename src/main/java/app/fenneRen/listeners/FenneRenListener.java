package app.fenneRen.listeners;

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
        fragment.showProgress();
        // Serialize the selected account, encode it and send it as a store payment request
        String json = new d.i.c.k_2().h(account, Account.class);
        // The plain JSON is logged first and the encoded payload afterwards. Only the encoded
        // payload goes out, with the session token.
        d.e.a.a.a.t0("fenneRen: Data --> ", json, "StorePayment");
        String encoded = fragment.dataEncoder.encrypt(json);
        Log.i("StorePayment", "fenneRen: Data --> " + encoded);
        HesabApiFactory.getInstance().getApi(fragment.u0())
                .fenneRen(fragment.session.getEncryptedPayload(), encoded).y0(new FenneRenCallback(fragment));
    }
}
