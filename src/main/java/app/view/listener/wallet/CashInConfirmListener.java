/*
 * Account-selection listener that starts the cash-in confirmation. It shows progress, serializes
 * the fragment's current account to JSON, encrypts it and enqueues the confirmCashIn call, with
 * CashInCallback handling the result.
 */
package app.view.listener.wallet;

import android.util.Log;
import app.network2.HesabApiFactory;
import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.CashInFragment;

import android.app.Dialog;

import app.callbacks.AccountSelectionListener;


public final class CashInConfirmListener implements AccountSelectionListener {
    public final CashInFragment fragment;

    public CashInConfirmListener(CashInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAccountSelected(Account account, Dialog dialog) {
        fragment.showProgressDialog();
        // The request is built from the fragment's selected account
        String data = new com.google.gson.Gson().toJson(fragment.account, Account.class);
        Log.i("FragCashIn", "confirmBanksPayment: Data :" + data);
        // The api client's encrypted payload travels next to the encrypted account JSON, and the
        // call runs asynchronously.
        HesabApiFactory.getInstance().getApi(fragment.requireContext())
                .confirmCashIn(fragment.apiClient.getEncryptedPayload(), fragment.requestFactory.encrypt(data))
                .enqueue(new CashInCallback(fragment));
    }
}
