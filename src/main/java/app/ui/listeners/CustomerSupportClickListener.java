/*
 * Stateless click handler, shared through a single instance, that uses the clicked view's
 * navigation controller to open customer support with no arguments.
 */
package app.ui.listeners;

import androidx.navigation.Navigation;

import af.hesab.app.R;

import android.view.View;


public final class CustomerSupportClickListener implements View.OnClickListener {
    public static final CustomerSupportClickListener INSTANCE = new CustomerSupportClickListener();

    @Override
    public final void onClick(View view) {
            Navigation.findNavController(view).navigate(R.id.actionMainToCustomerSupport, null);
    }
}
