/*
 * When the user picks an account for a bank payment, sends the airtime payment confirmation to the
 * server. It shows the fragment's progress dialog and turns the fragment's airtime account into
 * JSON. That JSON is encrypted with the fragment's encryptor and sent along with the stored
 * encrypted payload. The reply goes to an AirtimeRequestCallback that carries the payment code and
 * reference given at construction.
 */
package app.ui.listeners;

import com.google.gson.Gson;
import android.util.Log;
import app.network2.HesabApiFactory;
import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.BuyAirtimeFragment;

import android.app.Dialog;

import app.callbacks.AccountSelectionListener;


public final class BankPaymentConfirmListener implements AccountSelectionListener {
    public final BuyAirtimeFragment fragment;
    public final String paymentCode;
    public final String paymentRef;

    @Override
    public final void onAccountSelected(Account origin, Dialog dialog) {
        BuyAirtimeFragment fragment = this.fragment;
        String paymentCode = this.paymentCode;
        String paymentRef = this.paymentRef;

        fragment.showProgressDialog();

        Gson jsonParser = new Gson();
        String originJson = jsonParser.toJson(fragment.airtimeAccount, Account.class);

        Log.i("AirtimeFrag", "confirmBanksPayment: sending payment confirmation");
        // enqueue runs the call asynchronously, so this method returns while the request is still
        // in flight and the progress dialog is still showing.
        HesabApiFactory.getInstance().createApi(fragment.requireContext())
                .confirmAirtimePayment(fragment.prefs.getEncryptedPayload(),
                        fragment.encryptor.encrypt(originJson)).enqueue(
                new AirtimeRequestCallback(fragment, paymentCode, paymentRef));
    }

    public BankPaymentConfirmListener(BuyAirtimeFragment fragment, String paymentCode, String paymentRef) {
        this.fragment = fragment;
        this.paymentCode = paymentCode;
        this.paymentRef = paymentRef;
    }
}
