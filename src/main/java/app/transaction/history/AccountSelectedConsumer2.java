/*
 * Handles each account that loadSourceAccount's filtered stream delivers on the main thread, that
 * is, each account whose id matches the transaction's from-account. It makes sure the fragment's
 * encryptor and preference store exist. It then stamps the account with the payment type mapped
 * from the transaction type and with the transaction id, and opens a CardPaymentDialog whose
 * AccountSaveListener submits the payment.
 */
package app.transaction.history;

import af.hesab.app.model.Account;
import af.hesab.app.model.Transaction;

import app.dialogs.CardPaymentDialog;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.util.AppUtils;

public final class AccountSelectedConsumer2 implements io.reactivex.rxjava3.functions.Consumer {
    public final Transaction transaction;
    public final FavoriteTransactionsFragment fragment;

    public AccountSelectedConsumer2(FavoriteTransactionsFragment fragment, Transaction transaction) {
        this.fragment = fragment;
        this.transaction = transaction;
    }

    @Override
    public final void accept(Object o) {
        FavoriteTransactionsFragment fragment = this.fragment;
        Transaction transaction = this.transaction;
        Account account = (Account) o;
        // Created lazily here because AccountSaveListener uses both fields without checking them.
        if (fragment.requestBodyFactory == null) {
            fragment.requestBodyFactory = new HesabEncryptor(fragment.requireContext());
        }
        if (fragment.urlFactory == null) {
            fragment.urlFactory = new PreferenceStore(fragment.requireContext());
        }
        account.setPaymentType(AppUtils.mapAccountType(transaction.getTransTypeId()));
        account.setTransactionId(transaction.getId());
        new CardPaymentDialog(fragment.requireContext(), account, true, new AccountSaveListener(fragment, account, transaction)).show();
    }
}
