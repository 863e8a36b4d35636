/*
 * Shows an employment form with a province dropdown, built from a bundled JSON asset in the user's
 * language. It also has two buttons for picking a passport image or a tazkira image. A pick runs
 * through openImagePicker, which checks the storage permission and opens a chooser.
 * onActivityResult then sends the chosen image to startImageCrop. The cropped result comes back to
 * onActivityResult, which uses the documentType field to decide which button shows the file name.
 * documentType is saved and restored so that this still works after the fragment is recreated.
 */
package af.hesab.app.view.fragment;

import af.hesab.app.R;
import af.hesab.app.model.District;
import af.hesab.app.model.Province;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.model.AspectRatio;
import com.zeugmasolutions.localehelper.LocaleHelper;

import app.adapter.ProvinceAdapter;
import app.databinding.PaymentFormBinding;
import app.util.AppUtils;
import app.common.util.UriUtils;
import app.ui.listeners.EmploymentCancelClick;
import app.ui.listeners.EmploymentProvinceSelectListener;
import app.ui.listeners.EmploymentTypeOneClick;
import app.ui.listeners.EmploymentTypeZeroClick;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmploymentFormFragment extends HesabBaseFragment{

    public PaymentFormBinding binding;
    public Locale locale;
    public Resources resources;
    public ArrayList<Province> provinces = new ArrayList<>();
    public ArrayList<District> districts = new ArrayList<>();
    /**
     * -1 until a document is picked; 1 means passport, and any other value labels the tazkira
     * button.
     */
    public int documentType = -1;
    private static final String DOCUMENT_TYPE_INDEX = "isPassport";

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = (PaymentFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_employment_form, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so that a crop result arriving after recreation still updates the right button.
        outState.putInt(DOCUMENT_TYPE_INDEX, documentType);
    }

    // 1012: passport image picked, 1013: tazkira image picked, 69: cropped image returned
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A matching request with an OK result and non-null data returns inside its branch. A
        // non-matching request or a non-OK result ends in the final else return. Only an OK result
        // with null data reaches the log below.
        if(requestCode == 1012 && resultCode == Activity.RESULT_OK){
            if(data != null){
                if(data.getData() != null) startImageCrop(data.getData());
                else showErrorDialog(getString(R.string.cant_retrieve_image),0);
                return;
            }
        } else if(requestCode == 1013 && resultCode == Activity.RESULT_OK){
            if(data != null){
                if(data.getData() != null) startImageCrop(data.getData());
                else showErrorDialog(getString(R.string.cant_retrieve_image),0);
                return;
            }
        } else if(requestCode == 69 && resultCode == Activity.RESULT_OK){
            if(data != null){
                // Reads the output URI under the same uCrop key that startImageCrop stored.
                Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                if (resultUri != null){
                    Log.i("EmploymentFormFragment", "onActivityResult: IMAGE --> " + resultUri);
                    // Uses the field rather than a parameter, because the crop result carries no
                    // document type. For example, with documentType 1 and file 12345.jpg, the
                    // first button reads the passport string followed by _12345.jpg.
                    if(documentType == 1){
                        binding.firstButton.setText(resources.getString(R.string.passport) + "_" + UriUtils.getFileName(requireActivity(), resultUri));
                    } else {
                        binding.secondButton.setText(resources.getString(R.string.tazkera) + "_" + UriUtils.getFileName(requireActivity(), resultUri));
                    }
                }
                else showErrorDialog("Can not retrieve Cropped image.", 0);
                return;
            }
        }
        else return;
        Log.i("EmploymentFormFragment", "onActivityResult: CHOOSE IMAGE ON RESULT NULL DATA.");
    }

    public final void openImagePicker(int documentType){
        // Without the permission, only the permission request (code 1006) runs, and no picker
        // opens on this call.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent;
            // A parameter of 1 opens the passport chooser with request code 1012; any other value
            // uses the tazkira title and code 1013. Both accept only JPEG and PNG through
            // EXTRA_MIME_TYPES.
            if(documentType == 1){
                intent = Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT)
                        .setType("image/*")
                        .addCategory(Intent.CATEGORY_OPENABLE)
                        .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"}), resources.getString(R.string.select_passport));
                startActivityForResult(intent, 1012);
            } else{
                intent = Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT)
                        .setType("image/*")
                        .addCategory(Intent.CATEGORY_OPENABLE)
                        .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"}), resources.getString(R.string.select_tazkira));
                startActivityForResult(intent, 1013);
            }
        }
        else requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1006);
    }

    public void startImageCrop(Uri uri) {
        // The output file is named after the current time in milliseconds in the cache directory,
        // for example 12345.jpg, so each crop writes a new file.
        Uri destinationUri = Uri.fromFile(new File(requireContext().getCacheDir(), System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent();
        Bundle options = new Bundle();
        options.putParcelable("com.yalantis.ucrop.InputUri", uri);
        options.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.yalantis.ucrop.HideBottomControls", false);
        bundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
        bundle.putString("com.yalantis.ucrop.UcropToolbarTitleText", resources.getString(R.string.adjust_image));
        bundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", false);
        bundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", false);
        // Offers one square ratio, selected as index 0; free-style crop is enabled, so the user
        // can still change the ratio.
        bundle.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", new ArrayList<>(Arrays.asList(
                new AspectRatio("SQUARE", 1, 1))));
        bundle.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
        // Merges the UI settings into the same extras bundle that holds the input and output URIs.
        options.putAll(bundle);
        intent.setClass(requireContext(), UCropActivity.class);
        intent.putExtras(options);
        startActivityForResult(intent, 69);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        requireActivity().getWindow().setStatusBarColor(requireContext().getResources().getColor(R.color.colorBackground));
        binding.toolbar.setNavigationOnClickListener(new EmploymentCancelClick(this));
        if (savedInstanceState != null) {
            documentType = savedInstanceState.getInt(DOCUMENT_TYPE_INDEX);
        }
        locale = LocaleHelper.INSTANCE.getLocale(requireContext());
        resources = requireContext().getResources();
        try {
            JSONArray jsonArray = new JSONArray(readProvinceJson());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int selectedID = jsonObject.getInt("id");
                // Picks the name key from the locale: the Dari locale reads nameFa, the Pashto
                // locale reads namePa, and any other locale reads name.
                String selectedName = jsonObject.get(locale.equals(AppUtils.getDariLocale()) ? "nameFa" : locale.equals(AppUtils.getPashtoLocale()) ? "namePa" : "name").toString();
                String selectedLatitude = jsonObject.get("latitude").toString();
                String selectedLongitude = jsonObject.get("longitude").toString();
                // Provinces with no name in the chosen language are left out of the dropdown.
                if (!selectedName.equals("")) {
                    Province pojo = new Province();
                    pojo.setId(selectedID);
                    pojo.setName(selectedName);
                    pojo.setLatitude(selectedLatitude);
                    pojo.setLongitude(selectedLongitude);
                    provinces.add(pojo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MaterialAutoCompleteTextView provinceDropDown = binding.firstDropdown;
        if(provinces != null) {
            ProvinceAdapter adapter = new ProvinceAdapter(requireContext(), R.layout.item_province_and_district, provinces);
            provinceDropDown.setAdapter(adapter);
            provinceDropDown.setOnItemClickListener(new EmploymentProvinceSelectListener(this));
        }
        binding.firstButton.setOnClickListener(new EmploymentTypeOneClick(this));
        binding.secondButton.setOnClickListener(new EmploymentTypeZeroClick(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final String readProvinceJson() {
        String json = null;
        try {
            // Reads the whole asset into one buffer sized by available() and decodes it as UTF-8.
            InputStream is = getContext().getAssets().open("ProvinceVillage.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // Returns null when the asset cannot be read.
            return null;
        }
        return json;
    }
}
