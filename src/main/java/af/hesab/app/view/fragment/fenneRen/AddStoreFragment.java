/*
 * Collects the details of a new store: a business category from a drop-down, a map location, and
 * two photos, one of the inside and one of the street. Each photo comes from the gallery through
 * chooseImage and then goes through cropImage, and both steps answer in onActivityResult. The
 * isInside field, not the request code, decides whether shopPhotoUri or buildingPhotoUri receives
 * the cropped image. The location answer fills latitude and longitude and labels the location
 * button. Click and item listeners are built with the fragment itself, and every field of the
 * class is public.
 */
package af.hesab.app.view.fragment.fenneRen;

import af.hesab.app.R;
import app.adapter.BillCategoryAdapter;
import app.common.util.FileRequestBody;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.common.util.UriUtils;
import app.databinding.BusinessFormBinding;
import af.hesab.app.model.BillCategories;
import app.fenneRen.listeners.AddStoreBackClickListener;
import app.fenneRen.listeners.AddStoreCategoryItemClickListener;
import app.fenneRen.listeners.AddStoreFragmentArgs;
import app.fenneRen.listeners.AddStoreSubmitClickListener;
import app.fenneRen.listeners.LocationPickerClickListener;
import app.fenneRen.listeners.StoreTypeFirstClickListener;
import app.fenneRen.listeners.StoreTypeSecondClickListener;
import af.hesab.app.view.fragment.HesabBaseFragment;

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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddStoreFragment extends HesabBaseFragment implements FileRequestBody.UploadListener{

    /**
     * Inflated in onCreateView; every other method reaches the views through it, so none of them
     * may run before that call.
     */
    public BusinessFormBinding binding;
    /**
     * Taken from the navigation arguments in onViewCreated, which then reads its category list for
     * the drop-down; with no arguments it stays null.
     */
    public BillCategories billCategories;
    /**
     * Set in onViewCreated and used for labels in onActivityResult, chooseImage and cropImage, so
     * those need the view to have been created first.
     */
    public Resources resources;
    public PreferenceStore preferenceStore;
    /**
     * URIs of the cropped cache files; each stays null until a crop for that kind of photo
     * returns.
     */
    public Uri shopPhotoUri,buildingPhotoUri;
    /**
     * Both start at -1.0 and are replaced together only when a location result carries an address.
     */
    public Double latitude = -1.0, longitude = -1.0;
    public int billCategoryId = -1;
    /**
     * Saved and restored across recreation, so a crop result that arrives after the fragment is
     * rebuilt still goes to the same photo.
     */
    public int isInside = -1; // 1 --> inside, otherwise street

    public HesabEncryptor hesabEncryptor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates straight into the generated binding; the view is not attached to container
        // here, because the fragment manager attaches it.
        binding = ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_strore, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request codes are matched to calls made in this class: 1012 and 1013 come from
        // chooseImage and 69 from cropImage. Results that are not RESULT_OK fall through every
        // branch and are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 333) {

        } else if (resultCode == Activity.RESULT_OK && requestCode == 999) {
            Log.d("OOOO", "111");

            // Any exception while reading the extras or setting the label is printed, and the
            // stored coordinates keep their earlier values, because they are assigned last.
            try {
                if (intent != null) {
                    // A result without an address is ignored even if it carries coordinates; a
                    // missing lat or long extra reads as 0.
                    if (intent.getStringExtra("address") != null) {
                        String addressStr = intent.getStringExtra("address");
                        double lat = intent.getDoubleExtra("lat", 0);
                        double longt = intent.getDoubleExtra("long", 0);

                        Log.d("OOOO", "Address: " + addressStr);
                        Log.d("OOOO", "Lat:" + lat + "  Long:" + longt);
                        binding.selectLocationButton.setText(resources.getString(R.string.coordinate) + ": " + lat + ", " + longt);
                        latitude = lat;
                        longitude = longt;

                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == 1012 && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                // Both gallery codes take this same path to cropImage; which photo is updated is
                // decided later, when the crop result arrives.
                Uri selectedImageUri = intent.getData();
                if (selectedImageUri != null) {
                    cropImage(selectedImageUri);
                } else {
                    String errorMessage = getString(R.string.cant_retrieve_image);
                    showErrorDialog(errorMessage, 0);
                }
            } else {
                Log.i("AddStoreFragment", "onActivityResult: CHOOSE IMAGE ON RESULT NULL DATA.");
            }
        } else if (requestCode == 1013 && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                Uri selectedImageUri = intent.getData();
                if (selectedImageUri != null) {
                    cropImage(selectedImageUri);
                } else {
                    String errorMessage = getString(R.string.cant_retrieve_image);
                    showErrorDialog(errorMessage, 0);
                }
            } else {
                Log.i("AddStoreFragment", "onActivityResult: CHOOSE IMAGE ON RESULT NULL DATA.");
            }
        } else if (requestCode == 69 && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                // The cropped image comes back under the same output key that cropImage set,
                // pointing at the cache file it named.
                Uri resultUri = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                if (resultUri != null) {
                    Log.i("AddStoreFragment", "onActivityResult: IMAGE --> " + resultUri);
                    // isInside equal to 1 stores the building photo and labels the inside button;
                    // any other value, including the initial -1, stores the shop photo.
                    if (isInside == 1) {
                        buildingPhotoUri = resultUri;
                        binding.insidePhotoButton.setText(resources.getString(R.string.inside_photo)
                                + "_" + UriUtils.getFileName(requireActivity(), resultUri));
                    } else {
                        shopPhotoUri = resultUri;
                        binding.streetPhotoButton.setText(resources.getString(R.string.Street_photo) +
                                "_" + UriUtils.getFileName(requireActivity(), resultUri));
                    }

                } else {
                    String errorMessage = "Can not retrieve Cropped image.";
                    showErrorDialog(errorMessage, 0);
                }
            } else {
                Log.i("AddStoreFragment", "onActivityResult: CHOOSE IMAGE ON RESULT NULL DATA.");
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        requireActivity().getWindow().setStatusBarColor(requireContext().getResources().getColor(R.color.colorBackground));
        // Arguments are read first, because the adapter built below relies on billCategories being
        // set.
        if (getArguments() != null) {
            AddStoreFragmentArgs args = AddStoreFragmentArgs.fromBundle(getArguments());
            billCategories = args.getBillCategories();

        }

        // Only isInside survives recreation; the photo URIs and coordinates start again from their
        // defaults.
        if (savedInstanceState != null) {
            isInside = savedInstanceState.getInt("isInside");
        }


        hesabEncryptor = new HesabEncryptor(requireContext());

        MaterialAutoCompleteTextView edtCat = binding.businessSelector;

        // A null category list leaves the drop-down without an adapter or an item listener.
        List<BillCategories.BillCategory> billCategoryList = billCategories.getBillCategories();
        if (billCategoryList != null) {
            BillCategoryAdapter adapter = new BillCategoryAdapter(requireContext(), R.layout.item_business_drop_down, billCategoryList);
            edtCat.setAdapter(adapter);
            edtCat.setOnItemClickListener(new AddStoreCategoryItemClickListener(this));
        }

        binding.toolbar.setNavigationOnClickListener(new AddStoreBackClickListener(this));

        LocaleHelper.INSTANCE.getLocale(requireContext());

        resources = requireContext().getResources();


        binding.insidePhotoButton.setOnClickListener(new StoreTypeSecondClickListener(this));
        binding.streetPhotoButton.setOnClickListener(new StoreTypeFirstClickListener(this));
        binding.submitButton.setOnClickListener(new AddStoreSubmitClickListener(this));
        binding.selectLocationButton.setOnClickListener(new LocationPickerClickListener(this));


    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Check for storage permission and if it is granted
     * choose Image from the gallery.
     */
    public final void chooseImage(int imageType) {
        // Without the read permission, this call opens no gallery; it only sends the permission
        // request with code 1006.
        int permission_check = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission_check == PackageManager.PERMISSION_GRANTED) {
            // imageType 1 starts the chooser with code 1012 and any other value starts it with
            // 1013; both build the same JPEG or PNG picker and differ only in the chooser title.
            if (imageType == 1) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                        .setType("image/*")
                        .addCategory(Intent.CATEGORY_OPENABLE)
                        .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
                Intent chooserIntent = Intent.createChooser(intent, resources.getString(R.string.select_passport));
                startActivityForResult(chooserIntent, 1012);
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                        .setType("image/*")
                        .addCategory(Intent.CATEGORY_OPENABLE)
                        .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
                Intent chooserIntent = Intent.createChooser(intent, resources.getString(R.string.select_tazkira));
                startActivityForResult(chooserIntent, 1013);
            }
        } else {
            // Ask user for storage permission...
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermissions(permissions, 1006);
        }
    }


    public void cropImage(Uri uriToCrop) {
        // Each crop writes to a new cache file named by the current time in milliseconds, so a
        // later crop does not reuse an earlier photo's file.
        Uri destinationUri = Uri.fromFile(new File(requireContext().getCacheDir(), System.currentTimeMillis() + ".jpg"));

        Intent ucrop = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.yalantis.ucrop.InputUri", uriToCrop);
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);

        Bundle uOptionBundle = new Bundle();
        uOptionBundle.putBoolean("com.yalantis.ucrop.HideBottomControls", false);
        // The options offer one square 1:1 ratio, selected at index 0, while free-style crop still
        // lets the frame be resized; the grid and the circle overlay are turned off.
        ArrayList<AspectRatio> aspectRatioArrayList = new ArrayList<>();
        uOptionBundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
        uOptionBundle.putString("com.yalantis.ucrop.UcropToolbarTitleText", resources.getString(R.string.adjust_image));
        AspectRatio aspectRatio = new AspectRatio("SQUARE", 1, 1);
        aspectRatioArrayList.add(aspectRatio);
        uOptionBundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", false);
        uOptionBundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", false);
        AspectRatio[] aspectRatios = new AspectRatio[aspectRatioArrayList.size()];

        for (int index = 0; index < aspectRatioArrayList.size(); index++) {
            aspectRatios[index] = aspectRatioArrayList.get(index);
        }

        uOptionBundle.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
        uOptionBundle.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", new ArrayList<AspectRatio>(Arrays.asList(aspectRatios)));

        // UCropActivity reads the input and output URIs and its options from the same extras, so
        // the option bundle is merged into this one.
        bundle.putAll(uOptionBundle);

        ucrop.setClass(requireContext(), UCropActivity.class);
        ucrop.putExtras(bundle);

        // The result returns to onActivityResult under code 69.
        startActivityForResult(ucrop, 69);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores isInside for onViewCreated to read back; nothing else is saved here.
        outState.putInt("isInside", isInside);
    }


}
