/*
 * On each BillCategories emission, builds a fresh BillCategoryFilterAdapter, sets it on the
 * fragment's recyclerView, and records the categories in the fragment.
 */
package app.fenneRen.listeners;

import androidx.lifecycle.Observer;
import af.hesab.app.model.BillCategories;
import af.hesab.app.view.fragment.fenneRen.FenneRenCategoryFragment;

import app.adapter.BillCategoryFilterAdapter;

public final class CategoriesObserver implements Observer {
    public final FenneRenCategoryFragment fragment;

    public CategoriesObserver(FenneRenCategoryFragment fenneRenCategoryFragment) {
        this.fragment = fenneRenCategoryFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FenneRenCategoryFragment fragment = this.fragment;
        BillCategories categories = (BillCategories) obj;
        // The new adapter is also stored in the fragment's adapter field, replacing the previous
        // one on every emission.
        BillCategoryFilterAdapter adapter = fragment.adapter = new BillCategoryFilterAdapter(categories, 2);
        fragment.recyclerView.setAdapter(adapter);
        // The categories are saved only after the list shows them.
        fragment.billCategories = categories;
    }
}
