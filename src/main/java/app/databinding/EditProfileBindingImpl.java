/*
 * Binds a Profile to the edit profile screen. The constructor maps 22 view slots, clears the tags
 * of the views that receive values, and calls invalidateAll, which sets the full-invalidation bit
 * and requests a rebind. setProfile stores the profile, sets the profile bit, notifies
 * property-change listeners and requests a rebind. executeBindings takes a snapshot of the bits
 * under the lock and clears them. If either bit was set, it reads the profile's fields, falling
 * back to null and 0 when there is no profile, and writes them into the secondary button, avatar,
 * gender group and five text inputs.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.model.Profile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class EditProfileBindingImpl extends EditProfileBinding {

    /**
     * Slots 1 to 8 are missing from this map; they are the views written in executeBindings, and
     * slot 0 is the root, which is why exactly those nine get setTag(null) in the constructor.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tbFragActionBar, 9);
        viewIdMap.put(R.id.tvPaymentFragTitle, 10);
        viewIdMap.put(R.id.vPaymentFragBlueLine, 11);
        viewIdMap.put(R.id.btnFragInfo, 12);
        viewIdMap.put(R.id.tilEditProfileFirstName, 13);
        viewIdMap.put(R.id.tilEditProfileLastName, 14);
        viewIdMap.put(R.id.tilEditProfileEmail, 15);
        viewIdMap.put(R.id.tilEditProfilePhone, 16);
        viewIdMap.put(R.id.tilEditProfileSecPhone, 17);
        viewIdMap.put(R.id.rbEditProfileGenderMale, 18);
        viewIdMap.put(R.id.rbEditProfileGenderFemale, 19);
        viewIdMap.put(R.id.btnEditProfileUpdate, 20);
        viewIdMap.put(R.id.glEditProfileVerticalGuideline, 21);
    }

    // bit 0: profile changed, bit 1: full invalidation
    public long mDirtyFlags = -1L;
    public final ScrollView root;

    public EditProfileBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 22 slots cover indices 0 to 21, one past the highest index in viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, viewIdMap));
    }

    private EditProfileBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                0,
                (MaterialButton) bindings[20],
                (MaterialButton) bindings[12],
                (MaterialButton) bindings[2],
                (Guideline) bindings[21],
                (SimpleDraweeView) bindings[1],
                (MaterialRadioButton) bindings[19],
                (MaterialRadioButton) bindings[18],
                (RadioGroup) bindings[8],
                (MaterialToolbar) bindings[9],
                (TextInputEditText) bindings[3],
                (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[5],
                (TextInputEditText) bindings[6],
                (TextInputEditText) bindings[7],
                (TextInputLayout) bindings[15],
                (TextInputLayout) bindings[13],
                (TextInputLayout) bindings[14],
                (TextInputLayout) bindings[16],
                (TextInputLayout) bindings[17],
                (MaterialTextView) bindings[10],
                (View) bindings[11]
        );
        // Only views taken from unlisted slots 0 to 8 have their tags cleared. The id-mapped views
        // 9 to 21 keep theirs.
        secondaryButton.setTag(null);
        avatarView.setTag(null);
        root = (ScrollView) bindings[0];
        root.setTag(null);
        genderGroup.setTag(null);
        firstNameInput.setTag(null);
        lastNameInput.setTag(null);
        emailInput.setTag(null);
        phoneInput.setTag(null);
        secPhoneInput.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Requests the first pass so the fields show defaults even before setProfile is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is bit 1. Assigning instead of OR-ing drops a pending profile bit, but
            // nothing is lost: executeBindings masks with 3 and handles both bits the same way.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Local snapshot of the flags. Zeroing the field inside the lock means a setProfile that
        // arrives during this pass sets a fresh bit and causes another pass instead of being wiped
        // out.
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String lastName = null;
        String firstName = null;
        // Read once into a local so every view in this pass is filled from the same profile, even
        // if setProfile replaces the field meanwhile.
        Profile profile = this.profile;
        int verified = 0;
        int gender = 0;
        String email = null;
        String phone = null;
        String profilePic = null;

        // Mask 3 accepts either bit: flags 1 after setProfile or 2 after invalidateAll both pass,
        // 0 does not. With a null profile the defaults stay null and 0.
        if ((mDirtyFlags & 3L) != 0L && profile != null) {
            verified = profile.getVerified();
            phone = profile.getPhone();
            gender = profile.getGender();
            lastName = profile.getLastName();
            email = profile.getEmail();
            profilePic = profile.getProfilePic();
            firstName = profile.getFirstName();
        }

        // Runs for either bit even when profile is null, so the views then receive the null and 0
        // defaults.
        if ((mDirtyFlags & 3L) != 0) {
            Profile.setUpVerifiedView(this.secondaryButton, verified);
            Profile.setGender(this.avatarView, profilePic);
            Profile.setGender(this.genderGroup, gender);
            TextViewBindingAdapter.setText(this.firstNameInput, firstName);
            TextViewBindingAdapter.setText(this.lastNameInput, lastName);
            TextViewBindingAdapter.setText(this.emailInput, email);
            TextViewBindingAdapter.setText(this.phoneInput, phone);
            TextViewBindingAdapter.setText(this.secPhoneInput, phone);
        }
    }

    @Override
    public void setProfile(Profile Profile) {
        // Stored before the flag is raised, so the pass triggered by the flag reads the new
        // profile.
        this.profile = Profile;
        synchronized (this) {
            // OR keeps a full-invalidation bit that is already pending.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
}
