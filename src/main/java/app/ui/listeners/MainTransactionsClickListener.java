/*
 * Click handler on the main screen that starts a card payment for the fragment's account, or
 * routes to the connect-accounts screen when there is no account.
 */
package app.ui.listeners;

import androidx.navigation.Navigation;

import af.hesab.app.R;
import af.hesab.app.view.fragment.MainFragment;

import android.view.View;

import app.dialogs.CardPaymentDialog;

public final class MainTransactionsClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public MainTransactionsClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment mainFragment = this.fragment;
        // With an account, the dialog gets it with false as the third argument and a
        // PayAccountCallback bound to this fragment; the dialog is shown immediately.
        if (mainFragment.account != null) {
            new CardPaymentDialog(mainFragment.requireContext(), mainFragment.account, false, new PayAccountCallback(mainFragment)).show();
        } else {
            Navigation.findNavController(mainFragment.binding.getRoot()).navigate(R.id.connectAccountsFragment, null, null);
        }
    }
}
