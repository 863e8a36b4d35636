/*
 * Rx error handler for the single-transaction screen. It shows the throwable's localized message
 * in the fragment's error dialog, with 0 as the second argument; by then the Rx stream has already
 * terminated.
 */
package app.transaction.history;

import af.hesab.app.view.fragment.transactionHistory.SingleTransactionFragment;

public final class SingleErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final SingleTransactionFragment fragment;

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        this.fragment.showErrorDialog(throwable.getLocalizedMessage(), 0);
    }

    public SingleErrorConsumer(SingleTransactionFragment singleTransactionFragment) {
        this.fragment = singleTransactionFragment;
    }
}
