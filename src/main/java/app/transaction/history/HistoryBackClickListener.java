/*
 * Handles the back control on the history screen. It pops the navigation stack through the clicked
 * view's controller, then hides the soft keyboard using the fragment's root view.
 */
package app.transaction.history;

import af.hesab.app.view.fragment.transactionHistory.TransactionsHistoryFragment;
import app.util.AppUtils;

import android.view.View;

public final class HistoryBackClickListener implements View.OnClickListener {
    public final TransactionsHistoryFragment fragment;

    @Override
    public final void onClick(View view) {
        androidx.navigation.Navigation.findNavController(view).navigateUp();
        AppUtils.hideKeyboard(this.fragment.binding.getRoot());
    }

    public HistoryBackClickListener(TransactionsHistoryFragment transactionsHistoryFragment) {
        this.fragment = transactionsHistoryFragment;
    }
}
