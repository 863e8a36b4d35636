/*
 * Routes a tap on a bill category row to the next screen. The category is read from the adapter's
 * filtered list at the holder's current position, and its id picks the destination. Ids 1, 2 and 6
 * go to fixed screens with empty arguments. Every other id passes the category itself to one of
 * two screens, chosen by the adapter's mode.
 */
package app.adapter;

import androidx.navigation.Navigation;
import af.hesab.app.R;
import af.hesab.app.model.BillCategories;

import android.os.Bundle;
import android.view.View;

import app.payBills.listeners.PayBillsToTagBillsAction;
import app.fenneRen.listeners.ActionStoreCatsToStoresList;

public final class BillCategoryClickListener implements View.OnClickListener {
    public final BillCategoryFilterAdapter.BillCategoryItemViewHolder holder;

    @Override
    public final void onClick(View view) {
        BillCategoryFilterAdapter.BillCategoryItemViewHolder billCategoryItemViewHolder = this.holder;
        // The lookup uses filteredCategories, not a full list, so positions match the rows
        // actually on screen.
        BillCategories.BillCategory billCategory = billCategoryItemViewHolder.adapter.filteredCategories.get(billCategoryItemViewHolder.getAdapterPosition());
        int id = billCategory.getId();
        if (id == 1) {
            Navigation.findNavController(view).navigate(R.id.actionPayBIllsToBrishnaBills, new Bundle(), null);
        } else if (id == 2) {
            Navigation.findNavController(view).navigate(R.id.actionPayBillsToOqaabBills, new Bundle(), null);
        } else if (id != 6) {
            int mode = billCategoryItemViewHolder.adapter.mode;
            // Mode 1 goes to the tag-bills action and any other mode to the store list. For
            // example, category id 4 in mode 0 opens the store list with that category.
            Navigation.findNavController(view).navigate(mode == 1 ? new PayBillsToTagBillsAction(billCategory, null) : new ActionStoreCatsToStoresList(billCategory, null));
        } else {
            Navigation.findNavController(view).navigate(R.id.actionPayBIllsToPayTaxes, new Bundle(), null);
        }
    }

    public BillCategoryClickListener(BillCategoryFilterAdapter.BillCategoryItemViewHolder billCategoryItemViewHolder) {
        this.holder = billCategoryItemViewHolder;
    }
}
