/*
 * Receives the choice from the CardPaymentDialog that AccountSelectedConsumer2 opens, and submits
 * the payment. The account fixed at construction, already stamped with payment type and
 * transaction id, is serialized to JSON with Gson and encrypted with the fragment's
 * requestBodyFactory. It is sent together with the urlFactory payload, and FavoriteCallback
 * handles the reply for the stored transaction.
 */
package app.transaction.history;

import af.hesab.app.model.Account;
import af.hesab.app.model.Transaction;

import android.app.Dialog;

import app.callbacks.AccountSelectionListener;
import app.network2.HesabApiFactory;

public final class AccountSaveListener implements AccountSelectionListener {
    public final Transaction transaction;
    public final Account account;
    public final FavoriteTransactionsFragment fragment;

    public AccountSaveListener(FavoriteTransactionsFragment fragment, Account account, Transaction transaction) {
        this.fragment = fragment;
        this.account = account;
        this.transaction = transaction;
    }

    @Override
    public final void onAccountSelected(Account paymentAccount, Dialog customDialog) {
        FavoriteTransactionsFragment fragment = this.fragment;
        Account savedAccount = this.account;
        Transaction savedTransaction = this.transaction;

        String listJson = new com.google.gson.Gson().toJson(savedAccount, Account.class);
        fragment.showProgressDialog();
        // Both fragment helpers must be non-null here, and AccountSelectedConsumer2 creates them
        // before the dialog opens.
        HesabApiFactory.getInstance().createApi(fragment.requireContext()).
                submitPayment(fragment.urlFactory.getEncryptedPayload(), fragment.requestBodyFactory.encrypt(listJson)).
                enqueue(new FavoriteCallback(fragment, savedTransaction));
    }
}
