/*
 * Rx error handler for the account lookup in AllTransactionsFragment. It shows the throwable's
 * localized message in the fragment's error dialog, with 0 as the second argument.
 */
package app.transaction.history;

public final class HistoryErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final AllTransactionsFragment fragment;

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        this.fragment.showErrorDialog(throwable.getLocalizedMessage(), 0);
    }

    public HistoryErrorConsumer(AllTransactionsFragment allTransactionsFragment) {
        this.fragment = allTransactionsFragment;
    }
}
