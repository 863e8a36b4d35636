/*
 * Binds the settings layout. A ScrollView root holds a LinearLayout, which contains the included
 * header and five MaterialButtons for language, security, edit profile, customer support and sign
 * out. mapBindings fills eight slots, and the private constructor unpacks them into the superclass
 * fields and the two root fields. No variables are bound here. executeBindings clears dirtyFlags
 * and forwards to the header binding, and invalidateAll and hasPendingBindings include the header
 * too.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class FragmentSettingsBinding2 extends ActionButtonsBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final ScrollView scrollRoot;
    public final LinearLayout buttonContainer;

    static {
        // The eight slots are: 0 the scroll view, 1 the button container, 2 the header include,
        // and 3 to 7 the buttons.
        ViewDataBinding.IncludedLayouts includes2 = new ViewDataBinding.IncludedLayouts(8);
        includes = includes2;
        // The header is included inside the slot-1 container and occupies slot 2.
        includes2.setIncludes(1, new String[]{"include_header"}, new int[]{2}, new int[]{R.layout.include_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Button slots run language 3, security 4, edit profile 5, customer support 6 and sign out
        // 7.
        sparseIntArray.put(R.id.btnSettingsFragLanguage, 3);
        viewsWithIds.put(R.id.btnSettingsFragSecurity, 4);
        viewsWithIds.put(R.id.btnSettingsFragEditProfile, 5);
        viewsWithIds.put(R.id.btnSettingsFragCustomerSupport, 6);
        viewsWithIds.put(R.id.btnSettingsFragSignOut, 7);
    }

    public FragmentSettingsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private FragmentSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count. The superclass order differs from slot order: customer
        // support from slot 6 comes first, then slots 5, 3, 4 and 7.
        super(bindingComponent, root, 1, (MaterialButton) bindings[6], (MaterialButton) bindings[5], (MaterialButton) bindings[3], (MaterialButton) bindings[4], (MaterialButton) bindings[7], (HeaderBindingBase) bindings[2]);
        // -1 is overwritten by invalidateAll() below, which sets flag 2.
        this.dirtyFlags = -1;
        ViewDataBinding viewDataBinding = this.includeHeader;
        if (viewDataBinding != null) {
            // Links the header back to this binding as its container.
            viewDataBinding.mContainingBinding = this;
        }
        ScrollView scrollView = (ScrollView) bindings[0];
        this.scrollRoot = scrollView;
        scrollView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.buttonContainer = linearLayout;
        linearLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding for later lookup.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing before the header runs lets changes made meanwhile schedule another pass.
            this.dirtyFlags = 0;
        }
        this.includeHeader.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags decide first; if they are clear, the header's state is returned.
        return this.includeHeader.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.includeHeader.invalidateAll();
        // Schedules executeBindings after the header has also been invalidated.
        this.requestRebind();
    }
}
