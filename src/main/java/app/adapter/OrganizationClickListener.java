/*
 * Opens the single-store screen for a tapped row of BillOrganizationFilterAdapter. The
 * organization comes from the adapter's filtered list at the holder's current position. It is
 * placed under the "store" key of an ActionStoreListToSingleStore action before navigating.
 */
package app.adapter;

import af.hesab.app.model.BillOrganizations;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.fenneRen.listeners.ActionStoreListToSingleStore;

import java.util.Objects;

public final class OrganizationClickListener implements View.OnClickListener {
    public final BillOrganizationFilterAdapter.BillOrganizationItemViewHolder holder;

    @Override
    public final void onClick(View view) {
        BillOrganizationFilterAdapter.BillOrganizationItemViewHolder billOrganizationItemViewHolder = this.holder;
        Objects.requireNonNull(billOrganizationItemViewHolder);
        // The nav controller is found from the tapped view itself.
        NavController controller = Navigation.findNavController(view);
        ActionStoreListToSingleStore actionStoreListToSingleStore = new ActionStoreListToSingleStore(null);
        BillOrganizations.BillOrganization billOrganization = billOrganizationItemViewHolder.adapter.filteredOrganizations.get(billOrganizationItemViewHolder.getAdapterPosition());
        // The organization is stored directly in the action's values map under "store" instead of
        // being passed through a constructor.
        actionStoreListToSingleStore.values.put("store", billOrganization);
        controller.navigate(actionStoreListToSingleStore);
    }

    public OrganizationClickListener(BillOrganizationFilterAdapter.BillOrganizationItemViewHolder billOrganizationItemViewHolder) {
        this.holder = billOrganizationItemViewHolder;
    }
}
