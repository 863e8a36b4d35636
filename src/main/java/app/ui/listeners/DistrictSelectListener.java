/*
 * Handles a tap in the district dropdown by looking up the tapped district and logging its name.
 */
package app.ui.listeners;

import af.hesab.app.model.District;
import af.hesab.app.view.fragment.EmploymentFormFragment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;


public final class DistrictSelectListener implements AdapterView.OnItemClickListener {
    public final EmploymentFormFragment fragment;

    public DistrictSelectListener(EmploymentFormFragment employmentFormFragment) {
        this.fragment = employmentFormFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long rowId) {
        // The position indexes the same fragment.districts list that
        // EmploymentProvinceSelectListener handed to the adapter, so positions line up. A stale
        // list would throw IndexOutOfBoundsException.
        District district = fragment.districts.get(position);
        Log.d("Emp", new StringBuilder("District3: ").append(district.getName()).toString());
    }
}
