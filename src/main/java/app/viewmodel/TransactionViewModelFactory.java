/*
 * Creates a new TransactionDataSource whenever the Pager asks, reading the view model's
 * favoritesOnly flag at that moment, so a changed flag applies to the next source created.
 */
package app.viewmodel;

public final class TransactionViewModelFactory implements kotlin.jvm.functions.Function0 {
    public final TransactionsViewModel viewModel;

    public TransactionViewModelFactory(TransactionsViewModel transactionsViewModel) {
        this.viewModel = transactionsViewModel;
    }

    @Override
    public final Object invoke() {
        TransactionsViewModel transactionsViewModel = this.viewModel;
        return new TransactionDataSource(transactionsViewModel.getApplication(), transactionsViewModel.favoritesOnly);
    }
}
