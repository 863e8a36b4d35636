package app.ui.listeners;

import af.hesab.app.R;

import android.view.View;

import d.e.a.a.a;

/**
 * Stateless shared instance. Passes the customer-support action id with null arguments.
 */
public final class CustomerSupportClickListener implements View.OnClickListener {
    public static final CustomerSupportClickListener INSTANCE = new CustomerSupportClickListener();

    @Override
    public final void onClick(View view) {
            a.q0(i.h.b.e.w(view), R.id.actionMainToCustomerSupport, null);
    }
}
