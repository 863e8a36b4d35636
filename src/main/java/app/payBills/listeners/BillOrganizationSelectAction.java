/*
 * Runs when a dialog is dismissed and asks the owning PaySingleTagBillFragment, reached through
 * the OrgAccountsCallback holder, to fetch accounts for the organization captured at construction.
 */
package app.payBills.listeners;

import af.hesab.app.model.BillOrganizations;
import af.hesab.app.view.fragment.payBills.PaySingleTagBillFragment;

import app.callbacks.DismissListener;

public final class BillOrganizationSelectAction implements DismissListener {
    /**
     * The fragment field of this holder is read only at dismissal time, so whatever fragment it
     * holds then is the one used.
     */
    public final PaySingleTagBillFragment.OrgAccountsCallback fragmentHolder;
    public final BillOrganizations.BillOrganization organization;

    @Override
    public final void onDismiss() {
        PaySingleTagBillFragment.OrgAccountsCallback fragmentHolder = this.fragmentHolder;
        BillOrganizations.BillOrganization organization = this.organization;
        int defaultIndex = PaySingleTagBillFragment.DEFAULT_INDEX;
        PaySingleTagBillFragment fragment = fragmentHolder.fragment;
        fragment.fetchOrganizationAccounts(organization);
    }

    public BillOrganizationSelectAction(PaySingleTagBillFragment.OrgAccountsCallback holder, BillOrganizations.BillOrganization billOrganization) {
        this.fragmentHolder = holder;
        this.organization = billOrganization;
    }
}
