package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.DonateFragment;

import android.view.View;

/**
 * Handles donate click. It checks the amount and the selected payment account before going on, and shows an error otherwise.
 */
public final class DonateSubmitClickListener implements View.OnClickListener {

    public final DonateFragment fragment;

    public DonateSubmitClickListener(DonateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DonateFragment frag = this.fragment;
        // The amount is checked first, so with neither an amount nor an account only the amount
        // error appears.
        if (frag.amountInput.getAmount().isEmpty()) {
            frag.showErrorDialog(frag.requireContext().getResources().getString(R.string.invalid_or_empty_amount), 0);
        } else if (frag.account != null) {
            frag.loadOrganizations();
        } else {
            frag.showErrorDialog(frag.getResources().getString(R.string.no_payment_account_found), 0);
        }
    }
}
