/*
 * Stores each matched account in the fragment's selectedAccount. With several matches the last one
 * wins, and AccountLinkClickListener reads the field when the user taps.
 */
package app.transaction.history;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.transactionHistory.SingleTransactionFragment;

public final class SingleAccountObserver implements io.reactivex.rxjava3.functions.Consumer {
    public final SingleTransactionFragment fragment;

    @Override
    public final void accept(Object o) {
        this.fragment.selectedAccount = (Account) o;
    }

    public SingleAccountObserver(SingleTransactionFragment singleTransactionFragment) {
        this.fragment = singleTransactionFragment;
    }
}
