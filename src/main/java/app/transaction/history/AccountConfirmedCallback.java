/*
 * Pays a transaction picked on the all-transactions list after the user confirms an account in
 * CardPaymentDialog. It uses the account and transaction captured by AccountSelectedConsumer
 * rather than the callback arguments. The account JSON is encrypted with the fragment's
 * primaryRequester and secondaryRequester's encrypted payload is attached. The reply goes to
 * TransactionUpdateCallback, whose dismiss actions can restart the flow through
 * resolveTransactionAccount for the same transaction.
 */
package app.transaction.history;

import af.hesab.app.model.Account;
import af.hesab.app.model.Transaction;
import app.callbacks.AccountSelectionListener;
import app.common.util.PreferenceStore;
import app.network2.HesabApiFactory;

import android.app.Dialog;

public final class AccountConfirmedCallback implements AccountSelectionListener {
    public final AllTransactionsFragment fragment;
    public final Account account;
    public final Transaction transaction;

    @Override
    public final void onAccountSelected(Account account, Dialog dialog) {
        AllTransactionsFragment allTransactionsFragment = this.fragment;
        Account account2 = this.account;
        // The transaction is not part of the request body; it is kept only so the reply handler
        // can rerun the account lookup for it.
        Transaction transaction = this.transaction;
        String json = new com.google.gson.Gson().toJson(account2, Account.class);
        allTransactionsFragment.showProgressDialog();
        // AccountSelectedConsumer creates primaryRequester; secondaryRequester is created here
        // unless the starring path made it. The response goes to TransactionUpdateCallback.
        if (allTransactionsFragment.secondaryRequester == null) {
            allTransactionsFragment.secondaryRequester = new PreferenceStore(allTransactionsFragment.requireContext());
        }
        HesabApiFactory.getInstance().createApi(allTransactionsFragment.requireContext()).payTransaction(allTransactionsFragment.secondaryRequester.getEncryptedPayload(), allTransactionsFragment.primaryRequester.encrypt(json)).enqueue(new TransactionUpdateCallback(allTransactionsFragment, transaction));
    }

    public AccountConfirmedCallback(AllTransactionsFragment allTransactionsFragment, Account account, Transaction transaction) {
        this.fragment = allTransactionsFragment;
        this.account = account;
        this.transaction = transaction;
    }
}
