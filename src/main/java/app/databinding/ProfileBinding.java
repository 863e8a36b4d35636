/*
 * Binds a Profile to the profile header: a picture view, a full-name text and a phone text,
 * alongside buttons and a guideline that are only passed to the base. The constructor maps
 * fourteen slots, with 0 to 3 found by tag and 4 to 13 by viewIds. It clears the tags of the bound
 * views, registers itself on the root and marks everything dirty. setProfile stores the profile in
 * the base's other field, sets bit 0 and requests a rebind. executeBindings then reads and clears
 * the flags and writes the three views.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.model.Profile;
import af.hesab.app.view.custom.FadingEdgeLayout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProfileBinding
        extends BaseProfileBinding {
    
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        viewIds.put(R.id.vProfileHeaderBG, 4);
        viewIds.put(R.id.btnProfileUserImage, 5);
        viewIds.put(R.id.btnProfileSettings, 6);
        viewIds.put(R.id.btnProfileTransactions, 7);
        viewIds.put(R.id.btnProfileNotifications, 8);
        viewIds.put(R.id.btnProfileLang, 9);
        viewIds.put(R.id.btnEmpForm, 10);
        viewIds.put(R.id.btnProfileCustomerSupport, 11);
        viewIds.put(R.id.btnProfileSignOut, 12);
        viewIds.put(R.id.glProfileVertical, 13);
    }
    
    
    public final FadingEdgeLayout container;
    
    public long dirtyFlags = -1L;
    
    public ProfileBinding(final DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, null, viewIds));
    }
    
    private ProfileBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root, 0, (MaterialButton) bindings[10], (MaterialButton) bindings[11], (MaterialButton) bindings[9],
                (MaterialButton) bindings[8], (MaterialButton) bindings[6], (MaterialButton) bindings[12], (MaterialButton) bindings[7],
                (MaterialButton) bindings[5], (Guideline) bindings[13], (SimpleDraweeView) bindings[1], (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[3], (View) bindings[4]);
        ((BaseProfileBinding) this).ivProfileUserImage.setTag(null);
        this.container = (FadingEdgeLayout) bindings[0];
        this.container.setTag(null);
        ((BaseProfileBinding) this).tvUserFullname.setTag(null);
        ((BaseProfileBinding) this).tvUserEmail.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local, so a single pass works from one profile even if setProfile runs
        // meanwhile.
        final Profile profile = ((BaseProfileBinding) this).other;
        String countryCode = null;
        String phone = null;
        String profilePic = null;
        String firstName = null;
        String lastName = null;
        String fullPhone = null;
        // Bit 0 comes from setProfile and bit 1 from invalidateAll, so either a new profile or a
        // full invalidation rewrites all three views.
        final long dirtyBits = dirtyFlags & 0x3L;
        if (dirtyBits != 0L) {
            if (profile != null) {
                countryCode = profile.getCountryCode();
                phone = profile.getPhone();
                profilePic = profile.getProfilePic();
                firstName = profile.getFirstName();
                lastName = profile.getLastName();
            }
            // Example: countryCode "44" and phone "123" give "+44123". With a null profile both
            // stay null, and Java's string conversion writes each as "null", giving "+nullnull".
            final StringBuilder sb = new StringBuilder();
            sb.append("+");
            sb.append(countryCode);
            fullPhone = sb.toString() + phone;
        }
        if (dirtyBits != 0L) {
            // The picture view gets profilePic through Profile.setGender, and the name view gets
            // both name parts through Profile.setFullName. Nulls from a missing profile are passed
            // to them unchanged.
            Profile.setGender(((BaseProfileBinding) this).ivProfileUserImage, profilePic);
            Profile.setFullName(((BaseProfileBinding) this).tvUserFullname, firstName, lastName);
            TextViewBindingAdapter.setText(((BaseProfileBinding) this).tvUserEmail, fullPhone);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1 and replaces any pending bit 0; the next executeBindings still
            // writes every view because it tests both bits together.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public void setProfile(final Profile other) {
        ((BaseProfileBinding) this).other = other;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(5);
        this.requestRebind();
    }
}
