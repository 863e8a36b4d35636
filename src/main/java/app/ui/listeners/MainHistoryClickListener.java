/*
 * Click handler on the main screen that opens the transaction history when the fragment has an
 * account, and otherwise sends the user to the connect-accounts screen.
 */
package app.ui.listeners;

import androidx.navigation.Navigation;

import af.hesab.app.R;
import af.hesab.app.view.fragment.MainFragment;

import android.view.View;


public final class MainHistoryClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public MainHistoryClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment mainFragment = this.fragment;
        // A null account means history cannot be shown, so this branch redirects to
        // connectAccountsFragment with no arguments or options.
        if (mainFragment.account != null) {
            Navigation.findNavController(view).navigate(R.id.actionMainToTransactionsHistory, null);
        } else {
            Navigation.findNavController(mainFragment.binding.getRoot()).navigate(R.id.connectAccountsFragment, null, null);
        }
    }
}
