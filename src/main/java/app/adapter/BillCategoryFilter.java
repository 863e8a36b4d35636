/*
 * Narrows a BillCategoryFilterAdapter's categories by name. performFiltering scans the adapter's
 * full billCategories and returns the matches. publishResults puts the result into the adapter's
 * filteredCategories and redraws the whole list.
 */
package app.adapter;

import af.hesab.app.model.BillCategories;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public class BillCategoryFilter extends Filter {
    public final BillCategoryFilterAdapter adapter;

    public BillCategoryFilter(BillCategoryFilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // Requires a non-null constraint; an empty one gives back the full list.
        String charString = constraint.toString();
        List<BillCategories.BillCategory> result;
        if (!charString.isEmpty()) {
            List<BillCategories.BillCategory> filteredList = new ArrayList<>();
            List<BillCategories.BillCategory> accountList = adapter.billCategories.getBillCategories();
            for (BillCategories.BillCategory billCategory : accountList) {
                // Case-insensitive substring test: both sides are lowercased, so "ele" matches
                // "Electricity".
                if (billCategory.getName().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(billCategory);
                }
            }
            result = filteredList;
        } else {
            // The empty case returns the adapter's source list itself, not a new list.
            result = adapter.billCategories.getBillCategories();
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredCategories = (List<BillCategories.BillCategory>) results.values;
        adapter.notifyDataSetChanged();
    }
}
