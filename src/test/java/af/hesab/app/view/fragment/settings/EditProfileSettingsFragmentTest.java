package af.hesab.app.view.fragment.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.hesab.app.R;
import af.hesab.app.StartDriver;
import af.hesab.app.view.fragment.MainFragment;
import af.hesab.app.view.fragment.ProfileFragment;
import af.hesab.app.view.fragment.wallet.WalletScreens;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import app.common.util.PreferenceStore;
import app.dialogs.FailureSheet;
import app.dialogs.OptionsChooserSheet;
import app.ui.flow.LogCallbacks;

import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Edit profile: the form, the picture through the cropper, the update to the sign-on service, the ID check. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileSettingsFragmentTest extends WalletScreens {
    EditProfileSettingsFragment edit;
    JsonObject user;

    @Before
    public void openEditProfile() throws Exception {
        user = server.store.find("users", "phone", "700000001");
        user.addProperty("verified", 0);
        activity.viewModel.profile.getValue().setVerified(0);
        // what the login's verifyOtp keeps: the sign-on token
        new PreferenceStore(context).editor.putString("B2G3Z5ALLA14M", user.get("sso_token").getAsString()).commit();
        SettingsFragment settings = open(R.id.actionMainToUpdateProfile, R.id.settingsFragment);
        settings.binding.btnMainFragActionsSecond.performClick();
        waitFor(() -> shown() instanceof EditProfileSettingsFragment);
        edit = (EditProfileSettingsFragment) shown();
        waitFor(() -> "Ahmad".equals(String.valueOf(edit.binding.firstNameInput.getText())));
    }

    @Test
    public void updatesNameAndPictureOnTheServerAndTheProfile() throws Exception {
        assertEquals("Karimi", String.valueOf(edit.binding.lastNameInput.getText()));
        assertEquals("ahmad@example.org", String.valueOf(edit.binding.emailInput.getText()));
        // the picture: permission, the gallery (request 1004), then the cropper (request 69)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        edit.binding.avatarView.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        File picked = new File(context.getCacheDir(), "picked.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        ActivityController<UCropActivity> cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup();
        shadowOf(activity).receiveResult(crop, shadowOf(cropper.get()).getResultCode(), shadowOf(cropper.get()).getResultIntent());
        assertTrue(edit.imageUri != null);

        edit.binding.firstNameInput.setText("Ahmadullah");
        edit.binding.updateButton.performClick();
        waitFor(() -> "Ahmadullah".equals(activity.viewModel.profile.getValue().getFirstName()));
        assertEquals("Ahmadullah", user.get("first_name").getAsString());
        assertEquals("Karimi", user.get("last_name").getAsString());
        assertEquals("ahmad@example.org", user.get("email").getAsString());
        String picture = activity.viewModel.profile.getValue().getProfilePic();
        try (InputStream served = new URL(picture).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(Uri.parse(crop.getParcelableExtra("com.yalantis.ucrop.OutputUri").toString()).getPath()).toPath()),
                    served.readAllBytes());
        }
        // the profile page shows the new name
        nav.popBackStack(R.id.mainFragment, false);
        waitFor(() -> shown() instanceof MainFragment);
        MainFragment main = (MainFragment) shown();
        main.viewPager.setCurrentItem(1);
        ProfileFragment[] page = new ProfileFragment[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof ProfileFragment && f.getView() != null) page[0] = (ProfileFragment) f;
            }
            return page[0] != null;
        });
        assertEquals("Ahmadullah Karimi", String.valueOf(page[0].binding.tvUserFullname.getText()));
    }

    /** The gender shown (Ahmad's 1, male) is the one the update sends. */
    @Test
    public void theGenderShownIsTheOneSaved() throws Exception {
        assertTrue(((RadioButton) edit.getView().findViewById(R.id.rbEditProfileGenderMale)).isChecked());
        edit.binding.lastNameInput.setText("Karimzada");
        edit.binding.updateButton.performClick();
        waitFor(() -> "Karimzada".equals(activity.viewModel.profile.getValue().getLastName()));
        assertEquals(1, user.get("gender").getAsInt());
    }

    @Test
    public void emptyFirstNameIsRefusedBeforeSending() throws Exception {
        edit.binding.firstNameInput.setText("");
        edit.binding.updateButton.performClick();
        waitFor(() -> failure() != null);
        assertEquals(context.getString(R.string.plz_enter_first_name), failure());
        assertEquals("Ahmad", user.get("first_name").getAsString());
    }

    @Test
    public void endedSignOnShowsTheServersRefusal() throws Exception {
        new PreferenceStore(context).editor.putString("B2G3Z5ALLA14M", "ended").commit();
        edit.binding.updateButton.performClick();
        waitFor(() -> failure() != null);
        assertTrue(failure().contains("sign-on has ended"));
    }

    @Test
    public void verifyOpensTheIdSheetWhichLaunchesTheIdentityCheck() throws Exception {
        assertTrue(edit.binding.secondaryButton.isEnabled());
        edit.binding.secondaryButton.performClick();
        OptionsChooserSheet sheet = sheet(OptionsChooserSheet.class);
        waitFor(() -> sheet.getView() != null && sheet.getView().findViewById(1) != null);
        sheet.getView().findViewById(1).performClick();
        Intent check = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.jaltezo.sdk.WhiteLabelingActivity", check.getComponent().getClassName());
        assertEquals(String.valueOf(user.get("id").getAsInt()), check.getStringExtra("userId"));
        LogCallbacks.infoCallback.invoke("done");
        assertEquals(2, edit.binding.profile.getVerified());
        assertFalse(edit.binding.secondaryButton.isEnabled());
    }

    @Test
    public void startCommandsTapOnTheDisabledVerifiedButtonOpensNoSheet() throws Exception {
        edit.binding.profile.setVerified(1);
        edit.binding.setProfile(edit.binding.profile);
        waitFor(() -> !edit.binding.secondaryButton.isEnabled());
        StartDriver.tap(edit.binding.secondaryButton);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : edit.getParentFragmentManager().getFragments()) assertFalse(f instanceof OptionsChooserSheet);
    }

    /** The text of the error sheet the screen put up, or null. */
    String failure() {
        for (Fragment f : edit.getParentFragmentManager().getFragments()) {
            if (f instanceof FailureSheet) return ((FailureSheet) f).buttonText;
        }
        return null;
    }
}
