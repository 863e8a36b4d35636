package app.transaction.history;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.transactionHistory.SingleTransactionFragment;

/**
 * Stores the matched source account so AccountLinkClickListener can pay from it instead of showing
 * the not-linked error.
 */
public final class SingleAccountObserver implements l.b.a.e.c {
    public final SingleTransactionFragment fragment;

    @Override
    public final void j(Object o) {
        this.fragment.selectedAccount3 = (Account) o;
    }

    public SingleAccountObserver(SingleTransactionFragment singleTransactionFragment) {
        this.fragment = singleTransactionFragment;
    }
}
