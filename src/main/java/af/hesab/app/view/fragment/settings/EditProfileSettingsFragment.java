/*
 * Edits the user's profile and lets the user choose a new avatar. Choosing an avatar takes two
 * activity results: openImagePicker starts a chooser with request code 1004, and that result is
 * passed to the uCrop activity with code 69. The cropped file's Uri is then shown in avatarView
 * and kept in imageUri. The profile itself is observed from MainActivity's view model, and onStop
 * deletes the cropped file.
 */
package af.hesab.app.view.fragment.settings;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import app.databinding.EditProfileBinding;
import af.hesab.app.model.Profile;
import app.common.util.PreferenceStore;
import app.common.util.UriUtils;
import af.hesab.app.view.fragment.HesabBaseFragment;
import app.ui.settings.support.*;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.google.android.material.textfield.TextInputEditText;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;

public class EditProfileSettingsFragment extends HesabBaseFragment {
	public static final int DEFAULT_VALUE = 0;
	/**
	 * Null until a crop succeeds; it then points at the cropped JPEG in the cache directory.
	 */
	public Uri imageUri;
	/**
	 * Set in onViewCreated. onActivityResult and openImagePicker read it, so they depend on the
	 * view having been created.
	 */
	public Resources resources;
	public Profile profile;
	public int pendingRequest = -1;
	public PreferenceStore presenter;
	public EditProfileBinding binding;
	public RadioButton radioButton;
	public TextInputEditText nameInput;
	public TextInputEditText phoneInput;
	public TextInputEditText emailInput;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Image picked from the chooser: hand it to the cropper
		if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				final Uri sourceUri = data.getData();
				if (sourceUri != null) {
					// The file is named from the current time in milliseconds, so each crop writes
					// a new file in the app cache directory instead of overwriting the last one.
					Uri destinationUri =
									Uri.fromFile(new File(requireContext().getCacheDir(), System.currentTimeMillis() + ".jpg"));
					Intent intent = new Intent();
					Bundle dataUcrop = new Bundle();
					dataUcrop.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
					dataUcrop.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
					Bundle options = new Bundle();
					options.putString(
									"com.yalantis.ucrop.CompressionFormatName",
									Bitmap.CompressFormat.JPEG.name()
					);
					// JPEG at quality 70 out of 100. uCrop reads these option keys from the same
					// extras as the input and output Uris, which is why putAll merges the two
					// bundles below.
					options.putInt("com.yalantis.ucrop.CompressionQuality", 70);
					options.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
					options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
					options.putString("com.yalantis.ucrop.UcropToolbarTitleText", resources.getString(R.string.adjust_image));
					options.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", true);
					options.putBoolean("com.yalantis.ucrop.ShowCropGrid", false);

					// A single square 1:1 ratio, which index 0 in the selected-by-default key
					// picks. Free-style crop, enabled above, still lets the frame be resized.
					final AspectRatio[] aspectRatios = new AspectRatio[1];
					aspectRatios[0] = new AspectRatio("SQUARE", 1.0F, 1.0F);
					options.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
					options.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", new ArrayList<>(Arrays.asList(aspectRatios)));

					dataUcrop.putAll(options);
					intent.setClass(requireContext(), UCropActivity.class);
					intent.putExtras(dataUcrop);
					// Request code 69 routes the cropper's result to the second branch of this
					// method.
					startActivityForResult(intent, 69);
				}
				else {
					showErrorDialog(getString(R.string.cant_retrieve_image), 0);
				}
			}
			else {
				Log.i("FragEditProfile", "onActivityResult: CHOOSE PROFILE IMAGE ON RESULT NULL DATA.");
			}
		}
		// Cropped image returned from the cropper
		else if (requestCode == 69 && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				// The cropper returns the output Uri under the same key that was used to pass it
				// in.
				final Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
				if (resultUri != null) {
					Log.i("FragEditProfile", "onActivityResult: IMAGE --> " + resultUri);
					binding.avatarView.setImageURI(resultUri);
					imageUri = resultUri;
				}
				else {
					showErrorDialog("Can not retrieve Cropped image.", 0);
				}
			}
			else {
				Log.i("FragEditProfile", "onActivityResult: CHOOSE PROFILE IMAGE ON RESULT NULL DATA.");
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
															Bundle savedInstanceState) {
		binding = EditProfileBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	/**
	 * Changes the profile already bound to the layout in place, so a profile must be bound before
	 * this runs. Setting it again makes the binding redraw with verified set to 2, and the button
	 * carrying IdTypePickerListener is disabled.
	 */
	public final Unit markProfileVerified() {
		Profile current = binding.profile;
		current.setVerified(2);
		binding.setProfile(current);
		binding.secondaryButton.setEnabled(false);
		return null;
	}

	@Override
	public void onStop() {
		super.onStop();
		if (imageUri != null) {
			// Removes the cropped cache file when the fragment stops, but only if UriUtils can map
			// the Uri to a file.
			if (UriUtils.getFile(requireContext(), imageUri) != null) {
				UriUtils.getFile(requireContext(), imageUri).delete();
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		resources = requireContext().getResources();

		binding.toolbar.setNavigationOnClickListener(new EditProfileCloseListener(this));
		binding.titleView.setText(resources.getString(R.string.edit_profile));

		nameInput = binding.firstNameInput;
		emailInput = binding.emailInput;
		phoneInput = binding.phoneInput;
		radioButton = binding.femaleRadio;

		// The profile is then observed through MainActivity's view model. The cast throws
		// ClassCastException if requireActivity() returns any other type.
		binding.updateButton.setOnClickListener(new SaveProfileListener(this));

		((MainActivity) requireActivity()).viewModel.profile
						.observe(getViewLifecycleOwner(), new ProfileObserver(this)
						);

		binding.avatarView.setOnClickListener(new PickImageListener(this));

		binding.secondaryButton.setOnClickListener(new IdTypePickerListener(this));

		binding.infoButton.setOnClickListener(new EditProfileInfoListener(this));
	}

	public final void openImagePicker() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
						.setType("image/*")
						.addCategory(Intent.CATEGORY_OPENABLE)
						.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
		Intent chooser = Intent.createChooser(intent, resources.getString(R.string.choose_new_profile_picture));
		startActivityForResult(chooser, 1004);

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.i("FragEditProfile", "onRequestPermissionsResult: " + Arrays.toString(grantResults));
		// Only request code 1006 is handled. A first grant result of PERMISSION_GRANTED opens the
		// picker; an empty or denied result shows an error dialog.
		if (requestCode == 1006) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				openImagePicker();
			}
			else {
				showErrorDialog(resources.getString(R.string.permission_denied_by_system), 0);
			}
		}
	}
}
