/*
 * Filter used by loadSourceAccount. It keeps an account only when its account id equals the
 * from-account id of the transaction given at construction, so the payment flow starts from the
 * account the transaction was paid from.
 */
package app.transaction.history;

import af.hesab.app.model.Account;
import af.hesab.app.model.Transaction;

public final class FromAccountPredicate implements io.reactivex.rxjava3.functions.Predicate {
    public final Transaction transaction;

    public FromAccountPredicate(Transaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public final boolean test(Object o) {
        Transaction transaction = this.transaction;
        Account account = (Account) o;
        int defaultIndex = FavoriteTransactionsFragment.DEFAULT_INDEX;
        return account.getAccountId() == transaction.getFromAccountId();
    }
}
