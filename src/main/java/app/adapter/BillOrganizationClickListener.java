/*
 * On a tap, takes the organization at the holder's current position in BillOrganizationAdapter2.
 * It then asks the adapter's listener, as a DonateFragment, to load that organization's accounts
 * by id.
 */
package app.adapter;

import af.hesab.app.view.fragment.DonateFragment;

import android.view.View;

import java.util.Objects;

public final class BillOrganizationClickListener implements View.OnClickListener {
    public final BillOrganizationAdapter2.BillOrganizationViewHolder holder;

    @Override
    public final void onClick(View view) {
        BillOrganizationAdapter2.BillOrganizationViewHolder billOrganizationViewHolder = this.holder;
        BillOrganizationAdapter2 billOrganizationAdapter = billOrganizationViewHolder.adapter;
        int id = billOrganizationAdapter.organizations.getBillOrganization().get(billOrganizationViewHolder.getAdapterPosition()).getId();
        // The listener must be a DonateFragment. Another type throws ClassCastException here, and
        // a null listener passes the cast but fails at requireNonNull.
        DonateFragment donateFragment = (DonateFragment) billOrganizationAdapter.listener;
        Objects.requireNonNull(donateFragment);
        donateFragment.loadOrganizationAccounts(id);
    }

    public BillOrganizationClickListener(BillOrganizationAdapter2.BillOrganizationViewHolder billOrganizationViewHolder) {
        this.holder = billOrganizationViewHolder;
    }
}
