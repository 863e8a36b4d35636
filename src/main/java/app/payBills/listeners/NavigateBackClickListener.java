/*
 * A stateless click listener that navigates one step up from the clicked view, so the shared
 * INSTANCE can serve every caller.
 */
package app.payBills.listeners;

import androidx.navigation.Navigation;
import android.view.View;

public final class NavigateBackClickListener implements View.OnClickListener {

    public static final NavigateBackClickListener INSTANCE = new NavigateBackClickListener();

    @Override
    public final void onClick(final View it) {
        Navigation.findNavController(it).navigateUp();
    }

}
