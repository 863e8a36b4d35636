/*
 * Back-button handler for CashInFragment. It pops the navigation back stack from the clicked view,
 * then hides the soft keyboard using the fragment's binding root.
 */
package app.view.listener.wallet;

import af.hesab.app.view.fragment.wallet.CashInFragment;
import app.util.AppUtils;

import android.view.View;

public final class CashInBackListener implements View.OnClickListener {
    public final CashInFragment fragment;
    @Override
    public final void onClick(final View view) {
        androidx.navigation.Navigation.findNavController(view).navigateUp();
        AppUtils.hideKeyboard(this.fragment.binding.getRoot());
    }

    public CashInBackListener(CashInFragment fragment) {
        this.fragment = fragment;
    }
}
