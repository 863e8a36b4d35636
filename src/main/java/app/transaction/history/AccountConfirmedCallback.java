package app.transaction.history;

import af.hesab.app.model.Account;
import af.hesab.app.model.Transaction;
import app.callbacks.AccountSelectionListener;
import app.network2.HesabApiFactory;

import android.app.Dialog;

/**
 * On confirmation in the card payment dialog, pays the transaction with the account prepared at
 * construction. The dialog argument is not used.
 */
public final class AccountConfirmedCallback implements AccountSelectionListener {
    public final AllTransactionsFragment fragment;
    public final Account account;
    public final Transaction transaction;

    @Override
    public final void onAccountSelected(Account account, Dialog dialog) {
        AllTransactionsFragment allTransactionsFragment = this.fragment;
        Account account2 = this.account;
        Transaction transaction = this.transaction;
        String json = new com.google.gson.Gson().toJson(account2, Account.class);
        allTransactionsFragment.showProgressDialog();
        // secondaryRequester must be set before this runs, because AccountSelectedConsumer creates
        // only primaryRequester. The response goes to TransactionUpdateCallback.
        HesabApiFactory.getInstance().createApi(allTransactionsFragment.requireContext()).payTransaction(allTransactionsFragment.secondaryRequester.getEncryptedPayload(), allTransactionsFragment.primaryRequester.encrypt(json)).enqueue(new TransactionUpdateCallback(allTransactionsFragment, transaction));
    }

    public AccountConfirmedCallback(AllTransactionsFragment allTransactionsFragment, Account account, Transaction transaction) {
        this.fragment = allTransactionsFragment;
        this.account = account;
        this.transaction = transaction;
    }
}
