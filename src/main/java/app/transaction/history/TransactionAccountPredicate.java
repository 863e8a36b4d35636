/*
 * Filter used by resolveTransactionAccount. An account passes when its id equals the source
 * account id of the transaction captured at construction, so only that account reaches the payment
 * dialog.
 */
package app.transaction.history;

import af.hesab.app.model.Account;
import af.hesab.app.model.Transaction;

public final class TransactionAccountPredicate implements io.reactivex.rxjava3.functions.Predicate {
    public final Transaction transaction;

    @Override
    public final boolean test(Object o) {
        Transaction transaction = this.transaction;
        Account account = (Account) o;
        if (account.getAccountId() == transaction.getFromAccountId()) {
            return true;
        }
        return false;
    }

    public TransactionAccountPredicate(Transaction transaction) {
        this.transaction = transaction;
    }
}
