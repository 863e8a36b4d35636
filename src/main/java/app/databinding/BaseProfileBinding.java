package app.databinding;

import af.hesab.app.R;
import af.hesab.app.model.Profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base for the profile screen (fragment_profile): the user's picture, name and phone, and the
 * buttons to the other screens. The profile variable drives the header.
 */
public abstract class BaseProfileBinding extends ViewDataBinding {

    public final MaterialButton btnEmployment;
    public final MaterialButton btnCustomerSupport;
    public final MaterialButton btnLanguage;
    public final MaterialButton btnNotifications;
    public final MaterialButton btnSettings;
    public final MaterialButton btnLogout;
    public final MaterialButton btnTransactionsHistory;
    public final MaterialButton btnProfileUserImage;
    public final Guideline glProfileVertical;
    public final SimpleDraweeView ivProfileUserImage;
    public final MaterialTextView tvUserEmail;
    public final MaterialTextView tvUserFullname;
    public final View vProfileHeaderBG;

    /** Assign through setProfile, which schedules the rebind. */
    public Profile other;

    public BaseProfileBinding(Object component, View root, int localFieldCount, MaterialButton btnEmpForm,
            MaterialButton btnProfileCustomerSupport, MaterialButton btnProfileLang, MaterialButton btnProfileNotifications,
            MaterialButton btnProfileSettings, MaterialButton btnProfileSignOut, MaterialButton btnProfileTransactions,
            MaterialButton btnProfileUserImage, Guideline glProfileVertical, SimpleDraweeView ivProfileUserImage,
            MaterialTextView tvUserEmail, MaterialTextView tvUserFullname, View vProfileHeaderBG) {
        super(component, root, localFieldCount);
        this.btnEmployment = btnEmpForm;
        this.btnCustomerSupport = btnProfileCustomerSupport;
        this.btnLanguage = btnProfileLang;
        this.btnNotifications = btnProfileNotifications;
        this.btnSettings = btnProfileSettings;
        this.btnLogout = btnProfileSignOut;
        this.btnTransactionsHistory = btnProfileTransactions;
        this.btnProfileUserImage = btnProfileUserImage;
        this.glProfileVertical = glProfileVertical;
        this.ivProfileUserImage = ivProfileUserImage;
        this.tvUserEmail = tvUserEmail;
        this.tvUserFullname = tvUserFullname;
        this.vProfileHeaderBG = vProfileHeaderBG;
    }

    public abstract void setProfile(Profile profile);

    public static BaseProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, null);
    }
}
