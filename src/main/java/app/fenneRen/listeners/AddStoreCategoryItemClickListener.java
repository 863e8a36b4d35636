/*
 * Handles item clicks in the add-store category list. It maps the clicked position to an entry in
 * the fragment's bill-category list and writes that entry's id into the fragment's billCategoryId,
 * which the submit listener later checks against -1.
 */
package app.fenneRen.listeners;

import af.hesab.app.model.BillCategories;
import af.hesab.app.view.fragment.fenneRen.AddStoreFragment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the id of the business category picked while adding a new store.
 */
public final class AddStoreCategoryItemClickListener implements AdapterView.OnItemClickListener {
    public final AddStoreFragment fragment;

    public AddStoreCategoryItemClickListener(AddStoreFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used as a direct index, so the list's items must follow the order of
        // getBillCategories(); clicking position 2 stores the id of the third category.
        BillCategories.BillCategory billCategory =
            (BillCategories.BillCategory) fragment.billCategories.getBillCategories()
                .get(position);
        fragment.billCategoryId = billCategory.getId();
        Log.d("Emp", "billCategory: " + billCategory.getName());
    }
}
