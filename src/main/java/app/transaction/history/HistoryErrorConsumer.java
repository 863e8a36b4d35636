package app.transaction.history;

/**
 * Shows any error from the account lookup stream in an error dialog.
 */
public final class HistoryErrorConsumer implements l.b.a.e.c {
    public final AllTransactionsFragment fragment;

    @Override
    public final void j(Object o) {
        Throwable throwable = (Throwable) o;
        this.fragment.showErrorDialog(throwable.getLocalizedMessage(), 0);
    }

    public HistoryErrorConsumer(AllTransactionsFragment allTransactionsFragment) {
        this.fragment = allTransactionsFragment;
    }
}
