/*
 * On a province pick, rebuilds the fragment's district list. It re-reads the province JSON, finds
 * the entry with the chosen province's id, and turns each of its districts into a District with a
 * localized name and string coordinates. It then attaches a fresh DistrictAdapter and
 * DistrictSelectListener to the second dropdown.
 */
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


import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EmploymentProvinceSelectListener implements AdapterView.OnItemClickListener {
    public final EmploymentFormFragment fragment;

    public EmploymentProvinceSelectListener(EmploymentFormFragment employmentFormFragment) {
        this.fragment = employmentFormFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long rowId) {
        EmploymentFormFragment fragment = this.fragment;
        Province province = fragment.provinces.get(position);
        Log.d("Emp", new StringBuilder("Province: ").append(province.getName()).toString());
        // The list is cleared in place rather than replaced, so the adapter and
        // DistrictSelectListener built below share this same ArrayList. Districts from a previous
        // province do not carry over.
        fragment.districts.clear();
        int provinceId = province.getId();
        try {
            // The JSON text is parsed again on every selection.
            JSONArray provincesArray = new JSONArray(fragment.readProvinceJson());
            // The scan does not stop at the first match, so if two provinces shared an id, both
            // sets of districts would be appended.
            for (int i = 0; i < provincesArray.length(); i++) {
                JSONObject provinceObject = provincesArray.getJSONObject(i);
                if (provinceId == provinceObject.getInt("id")) {
                    JSONArray districtsArray = provinceObject.getJSONArray("districts");
                    for (int j = 0; j < districtsArray.length(); j++) {
                        JSONObject districtObject = districtsArray.getJSONObject(j);
                        int districtId = districtObject.getInt("id");
                        // Pick the district name matching the selected language
                        String name = districtObject.get(fragment.locale.getLanguage().equals(AppUtils.getDariLocale().getLanguage()) ? "nameFa"
                                : fragment.locale.getLanguage().equals(AppUtils.getPashtoLocale().getLanguage()) ? "namePa" : "name")
                                .toString();
                        // Coordinates are kept as their JSON text. org.json's get throws
                        // JSONException when a key is absent, which ends the whole scan.
                        String latitude = districtObject.get("latitude").toString();
                        String longitude = districtObject.get("longitude").toString();
                        // An empty name in the chosen language drops that district. For example,
                        // when the locale matches Pashto and namePa is "", the district is left
                        // out of the dropdown.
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
        } catch (JSONException exception) {
            // After a parse error, districts added before the failure stay in the list and are
            // still shown below.
            exception.printStackTrace();
        }
        MaterialAutoCompleteTextView districtInput = fragment.binding.secondDropdown;
        ArrayList<District> list = fragment.districts;
        if (list != null) {
            districtInput.setAdapter(new DistrictAdapter(fragment.requireContext(), R.layout.item_province_and_district, list));
            // A new listener replaces the old one on every province pick.
            districtInput.setOnItemClickListener(new DistrictSelectListener(fragment));
        }
    }
}
