/*
 * Stateless shared click listener that pops the back stack of the navigation controller owning the
 * clicked view.
 */
package app.view.wallet.addmoney.actions;

import android.view.View;

public final class NavigateUpClickListener implements View.OnClickListener {
    public final static NavigateUpClickListener INSTANCE = new NavigateUpClickListener();

    @Override
    public final void onClick(View v) {
        androidx.navigation.Navigation.findNavController(v).navigateUp();
    }
}
