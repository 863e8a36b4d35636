/*
 * Rx filter for the single-transaction screen. It keeps only an account whose id equals the shown
 * transaction's source account id, and SingleAccountObserver stores the match.
 */
package app.transaction.history;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.transactionHistory.SingleTransactionFragment;

public final class SingleAccountMatchPredicate implements io.reactivex.rxjava3.functions.Predicate {
    public final SingleTransactionFragment fragment;

    @Override
    public final boolean test(Object o) {
        SingleTransactionFragment singleTransactionFragment = this.fragment;
        Account account = (Account) o;
        // The transaction is read from the fragment on every test, so it must already be set when
        // the stream runs.
        if (account.getAccountId() == singleTransactionFragment.transaction.getFromAccountId()) {
            return true;
        }
        return false;
    }

    public SingleAccountMatchPredicate(SingleTransactionFragment singleTransactionFragment) {
        this.fragment = singleTransactionFragment;
    }
}
