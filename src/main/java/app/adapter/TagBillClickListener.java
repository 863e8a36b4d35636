package app.adapter;

import af.hesab.app.model.BillOrganizations;
import af.hesab.app.view.fragment.payBills.PayTagBillsFragment;

import android.view.View;

import app.payBills.listeners.PayTagBillsToSingleTagBillDirections;

public final class TagBillClickListener implements View.OnClickListener {
    public final BillOrganizationAdapter.BillOrganizationViewHolder holder;

    @Override
    public final void onClick(View view) {
        BillOrganizationAdapter.BillOrganizationViewHolder billOrganizationViewHolder = this.holder;
        BillOrganizationAdapter billOrganizationAdapter = billOrganizationViewHolder.this$0;
        BillOrganizations.BillOrganization billOrganization = billOrganizationAdapter.organizations.getBillOrganization().get(billOrganizationViewHolder.getBindingAdapterPosition());
        // The listener must be a PayTagBillsFragment or the cast throws. Navigation is found from
        // that fragment's root binding view, not from the clicked view.
        PayTagBillsFragment payTagBillsFragment = (PayTagBillsFragment) billOrganizationAdapter.listener;
        i.h.b.e.w(payTagBillsFragment.binding.d_5).f(new PayTagBillsToSingleTagBillDirections(billOrganization, null));
    }

    public TagBillClickListener(BillOrganizationAdapter.BillOrganizationViewHolder billOrganizationViewHolder) {
        this.holder = billOrganizationViewHolder;
    }
}
