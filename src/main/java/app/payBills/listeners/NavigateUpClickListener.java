/*
 * Stateless click handler, shared through the single static instance, that pops the back stack of
 * the NavController found from the clicked view.
 */
package app.payBills.listeners;

import androidx.navigation.Navigation;
import af.hesab.app.view.fragment.payBills.PaySingleTagBillFragment;

import android.view.View;

public final class NavigateUpClickListener implements View.OnClickListener {
    public static final NavigateUpClickListener instance = new NavigateUpClickListener();
    @Override
    public final void onClick(View view) {
        int defaultIndex = PaySingleTagBillFragment.DEFAULT_INDEX;
        Navigation.findNavController(view).navigateUp();
    }
}
