/*
 * Receives each account whose id matches a transaction's source account, from the stream built in
 * resolveTransactionAccount, and opens a CardPaymentDialog for it. Before showing the dialog it
 * makes sure the fragment has an encryptor in primaryRequester. It also tags the account with the
 * payment type mapped from the transaction type and with the transaction id, so the confirmed
 * account carries both into the payment request.
 */
package app.transaction.history;

import af.hesab.app.model.Account;
import af.hesab.app.model.Transaction;
import app.common.util.HesabEncryptor;
import app.dialogs.CardPaymentDialog;
import app.util.AppUtils;

public final class AccountSelectedConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final AllTransactionsFragment fragment;
    public final Transaction transaction;

    @Override
    public final void accept(Object o) {
        AllTransactionsFragment allTransactionsFragment = this.fragment;
        Transaction transaction = this.transaction;
        Account account = (Account) o;
        if (allTransactionsFragment.primaryRequester == null) {
            allTransactionsFragment.primaryRequester = new HesabEncryptor(allTransactionsFragment.requireContext());
        }
        account.setPaymentType(AppUtils.mapAccountType(transaction.getTransTypeId()));
        account.setTransactionId(transaction.getId());
        // This runs once per matching account, so if the account list holds the same id twice, two
        // dialogs open.
        new CardPaymentDialog(allTransactionsFragment.requireContext(), account, true, new AccountConfirmedCallback(allTransactionsFragment, account, transaction)).show();
    }

    public AccountSelectedConsumer(AllTransactionsFragment allTransactionsFragment, Transaction transaction) {
        this.fragment = allTransactionsFragment;
        this.transaction = transaction;
    }
}
