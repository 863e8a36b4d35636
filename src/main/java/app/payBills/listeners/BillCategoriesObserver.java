/*
 * Rebuilds the bill category list whenever the observed data changes: each emitted value is cast
 * to BillCategories, wrapped in a new BillCategoryFilterAdapter, stored on the fragment and
 * attached to its RecyclerView.
 */
package app.payBills.listeners;

import af.hesab.app.model.BillCategories;
import af.hesab.app.view.fragment.payBills.PayBillsFragment;

import androidx.lifecycle.Observer;

import app.adapter.BillCategoryFilterAdapter;

import java.util.Objects;

public final class BillCategoriesObserver implements Observer {
    public final PayBillsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        PayBillsFragment fragment = this.fragment;
        BillCategories categories = (BillCategories) obj;
        Objects.requireNonNull(fragment);

        // A new adapter is made for each emission, so the previous adapter and any state it held
        // are dropped.
        BillCategoryFilterAdapter billCategoryFilterAdapter = new BillCategoryFilterAdapter(categories,
                1);
        fragment.billAdapter = billCategoryFilterAdapter;
        fragment.recyclerView.setAdapter(billCategoryFilterAdapter);
    }

    public BillCategoriesObserver(PayBillsFragment fragment) {
        this.fragment = fragment;
    }
}
