/*
 * Dismiss callback that, once a dialog closes, submits a donation for one organisation bank
 * through the donate fragment reached via the stored DonateBankCallback.
 */
package app.ui.listeners;

import af.hesab.app.model.BillOrganizationAccounts;
import af.hesab.app.view.fragment.DonateFragment;
import app.callbacks.DismissListener;

public final class DonateBankCallback22 implements DismissListener {
    public final DonateBankCallback callback;
    public final BillOrganizationAccounts.OrgBank orgBank;

    public DonateBankCallback22(DonateBankCallback donateBankCallback, BillOrganizationAccounts.OrgBank orgBank) {
        this.callback = donateBankCallback;
        this.orgBank = orgBank;
    }

    @Override
    public final void onDismiss() {
        // The fragment is read through callback when the dismiss fires, not when this object is
        // built.
        DonateFragment.submitDonation(this.callback.fragment, this.orgBank);
    }
}
