/*
 * Opens an InfoDialog with the info_transactions help text when the info control on the history
 * screen is clicked. The text is read from resources on each click, so it follows the context's
 * current configuration.
 */
package app.transaction.history;

import af.hesab.app.R;
import af.hesab.app.view.fragment.transactionHistory.TransactionsHistoryFragment;
import app.dialogs.InfoDialog;

import android.view.View;

public final class HistoryInfoClickListener implements View.OnClickListener {
    public final TransactionsHistoryFragment fragment;

    @Override
    public final void onClick(View view) {
        TransactionsHistoryFragment transactionsHistoryFragment = this.fragment;
        new InfoDialog(transactionsHistoryFragment.requireContext(), transactionsHistoryFragment.requireContext().getResources().getString(R.string.info_transactions)).show();
    }

    public HistoryInfoClickListener(TransactionsHistoryFragment transactionsHistoryFragment) {
        this.fragment = transactionsHistoryFragment;
    }
}
