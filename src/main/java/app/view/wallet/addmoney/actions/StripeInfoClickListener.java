/*
 * Shows an information dialog about adding funds with Stripe each time the bound view is clicked,
 * taking its text from the info_add_funds_stripe string.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.R;
import af.hesab.app.view.fragment.wallet.addMoney.AddStripeMoneyFragment;
import app.dialogs.InfoDialog;

import android.view.View;

import java.util.Objects;

public final class StripeInfoClickListener implements View.OnClickListener {
    public final AddStripeMoneyFragment fragment;

    public StripeInfoClickListener(AddStripeMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AddStripeMoneyFragment fragment = this.fragment;
        // A null fragment fails here; requireContext afterwards throws IllegalStateException if
        // the fragment is no longer attached.
        Objects.requireNonNull(fragment);
        (new InfoDialog(fragment.requireContext(), fragment.resources.getString(R.string.info_add_funds_stripe))).show();
    }
}
