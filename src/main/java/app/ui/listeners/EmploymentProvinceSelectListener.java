package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.model.District;
import af.hesab.app.model.Province;
import af.hesab.app.view.fragment.EmploymentFormFragment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.adapter.DistrictAdapter;
import app.util.AppUtils;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import d.e.a.a.a;

import java.util.ArrayList;

/**
 * Fills the district dropdown for the chosen province from the provinces JSON, then attaches
 * DistrictSelectListener to it.
 */
public final class EmploymentProvinceSelectListener implements AdapterView.OnItemClickListener {
    public final EmploymentFormFragment fragment;

    public EmploymentProvinceSelectListener(EmploymentFormFragment employmentFormFragment) {
        this.fragment = employmentFormFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long rowId) {
        EmploymentFormFragment fragment = this.fragment;
        // position indexes fragment.provinces, so the dropdown order must match that list.
        Province province = fragment.provinces.get(position);
        Log.d("Emp", a.T("Province: ").append(province.getName()).toString());
        // Districts are cleared first, so a failed parse leaves only the districts read before the
        // failure, never the previous province's.
        fragment.districts.clear();
        int provinceId = province.getId();
        try {
            s.b.a provincesArray = new s.b.a(fragment.getProvincesJson());
            for (int i = 0; i < provincesArray.e(); i++) {
                s.b.c provinceObject = provincesArray.c(i);
                // The province is matched by its id, not by its position in the JSON array.
                if (provinceId == provinceObject.d("id")) {
                    s.b.a districtsArray = provinceObject.e("districts");
                    for (int j = 0; j < districtsArray.e(); j++) {
                        s.b.c districtObject = districtsArray.c(j);
                        int districtId = districtObject.d("id");
                        // Pick the district name matching the selected language
                        String name = districtObject.a(fragment.language.equals(AppUtils.getDariLocale().getLanguage()) ? "nameFa"
                                : fragment.language.equals(AppUtils.getPashtoLocale().getLanguage()) ? "namePa" : "name")
                                .toString();
                        String latitude = districtObject.a("latitude").toString();
                        String longitude = districtObject.a("longitude").toString();
                        // A district whose name is empty in the chosen language is skipped. For
                        // example, with Farsi selected and an empty nameFa, the district is left
                        // out even if "name" is set.
                        if (!name.equals("")) {
                            District district = new District();
                            district.setId(districtId);
                            district.setName(name);
                            district.setLatitude(latitude);
                            district.setLongitude(longitude);
                            fragment.districts.add(district);
                        }
                    }
                }
            }
        } catch (s.b.b exception) {
            // A JSON error only prints the stack trace; the adapter is still set with whatever
            // districts were collected.
            exception.printStackTrace();
        }
        MaterialAutoCompleteTextView districtInput = fragment.binding.districtInput;
        ArrayList<District> list = fragment.districts;
        if (list != null) {
            districtInput.setAdapter(new DistrictAdapter(fragment.u0(), R.layout.item_province_and_district, list));
            // A new adapter and listener are set on every province pick.
            districtInput.setOnItemClickListener(new DistrictSelectListener(fragment));
        }
    }
}
