package app.ui.listeners;

import android.util.Log;
import app.network2.HesabApiFactory;
import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.BuyAirtimeFragment;

import android.app.Dialog;

import app.callbacks.AccountSelectionListener;


/**
 * Confirms a bank payment by sending the serialized selected account.
 */
public final class BankPaymentConfirmListener implements AccountSelectionListener {
    public final BuyAirtimeFragment fragment;
    public final String paymentCode;
    public final String paymentRef;

    @Override
    public final void onAccountSelected(Account origin, Dialog dialog) {
        BuyAirtimeFragment fragment = this.fragment;
        String paymentCode = this.paymentCode;
        String paymentRef = this.paymentRef;

        // The progress dialog is shown before the request is built.
        fragment.showProgressDialog();

        d.i.c.k_2 jsonParser = new d.i.c.k_2();
        // The fragment's selectedAccount is serialized as an Account and becomes the payload.
        String originJson = jsonParser.h(fragment.selectedAccount, Account.class);

        Log.i("AirtimeFrag", "confirmBanksPayment: Data :" + originJson);
        HesabApiFactory.getInstance().createApi(fragment.u0())
                .confirmAirtimePayment(fragment.authHeader.c(),
                        fragment.payloadBuilder.encrypt(originJson)).y0(
                new AirtimeRequestCallback(fragment, paymentCode, paymentRef));
    }

    public BankPaymentConfirmListener(BuyAirtimeFragment fragment, String paymentCode, String paymentRef) {
        this.fragment = fragment;
        this.paymentCode = paymentCode;
        this.paymentRef = paymentRef;
    }
}
