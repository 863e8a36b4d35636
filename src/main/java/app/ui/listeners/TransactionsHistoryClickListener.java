/*
 * A single shared, stateless click handler that uses the clicked view's navigation controller to
 * open the transactions history with no arguments.
 */
package app.ui.listeners;

import androidx.navigation.Navigation;

import af.hesab.app.R;

import android.view.View;


public final class TransactionsHistoryClickListener implements View.OnClickListener {
    public static final TransactionsHistoryClickListener INSTANCE = new TransactionsHistoryClickListener();

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(view).navigate(R.id.actionMainToTransactionsHistory, null);
    }
}
