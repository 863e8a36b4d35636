/*
 * Opens the single tag bill screen for a tapped organization row of BillOrganizationAdapter, using
 * the organization at the holder's current position.
 */
package app.adapter;

import androidx.navigation.Navigation;
import af.hesab.app.model.BillOrganizations;
import af.hesab.app.view.fragment.payBills.PayTagBillsFragment;

import android.view.View;

import app.payBills.listeners.PayTagBillsToSingleTagBillDirections;

public final class TagBillClickListener implements View.OnClickListener {
    public final BillOrganizationAdapter.BillOrganizationViewHolder holder;

    @Override
    public final void onClick(View view) {
        BillOrganizationAdapter.BillOrganizationViewHolder billOrganizationViewHolder = this.holder;
        BillOrganizationAdapter billOrganizationAdapter = billOrganizationViewHolder.adapter;
        BillOrganizations.BillOrganization billOrganization = billOrganizationAdapter.organizations.getBillOrganization().get(billOrganizationViewHolder.getAdapterPosition());
        // The adapter's listener must be a PayTagBillsFragment for this cast to succeed.
        PayTagBillsFragment payTagBillsFragment = (PayTagBillsFragment) billOrganizationAdapter.listener;
        // The nav controller is looked up from the fragment's root view rather than the tapped
        // view, so the fragment's binding must already be set.
        Navigation.findNavController(payTagBillsFragment.binding.getRoot()).navigate(new PayTagBillsToSingleTagBillDirections(billOrganization, null));
    }

    public TagBillClickListener(BillOrganizationAdapter.BillOrganizationViewHolder billOrganizationViewHolder) {
        this.holder = billOrganizationViewHolder;
    }
}
