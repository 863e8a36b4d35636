/*
 * Narrows a BillOrganizationFilterAdapter's organizations by business name. performFiltering scans
 * the adapter's full billOrganizations and returns the matches. publishResults puts the result
 * into the adapter's filteredOrganizations and redraws the whole list.
 */
package app.adapter;

import af.hesab.app.model.BillOrganizations;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public class BillOrganizationFilter extends Filter {
    public final BillOrganizationFilterAdapter adapter;

    public BillOrganizationFilter(BillOrganizationFilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // Requires a non-null constraint; an empty one gives back the full list.
        String charString = constraint.toString();
        List<BillOrganizations.BillOrganization> result;
        if (!charString.isEmpty()) {
            List<BillOrganizations.BillOrganization> filteredList = new ArrayList<>();
            List<BillOrganizations.BillOrganization> accountList = adapter.billOrganizations.getBillOrganization();
            for (BillOrganizations.BillOrganization billOrganization : accountList) {
                // Case-insensitive substring test on the business name: "bank" matches "City Bank"
                // because both sides are lowercased.
                if (billOrganization.getBusinessName().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(billOrganization);
                }
            }
            result = filteredList;
        } else {
            // The empty case returns the adapter's source list itself, not a new list.
            result = adapter.billOrganizations.getBillOrganization();
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredOrganizations = (List<BillOrganizations.BillOrganization>) results.values;
        adapter.notifyDataSetChanged();
    }
}
