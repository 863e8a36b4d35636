/*
 * Binds the settings layout: four language and notification buttons plus an included header
 * layout. sIncludes tells mapBindings to build a binding for include_header at slot 1, which the
 * private constructor passes to BaseButtonsBinding's constructor together with the buttons. This
 * binding then drives the header's binding: invalidateAll, hasPendingBindings and executeBindings
 * each forward to headerButtonsFragment after handling dirtyFlags.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentSettingsBinding extends BaseButtonsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Six slots in all; setIncludes registers the include tagged include_header under the root
        // at slot 0, to be bound as that layout at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
                , new String[] {"include_header"}
                , new int[] {1}
                , new int[] {af.hesab.app.R.layout.include_header});
        sViewsWithIds.put(R.id.btnSettingsFragNotifications, 2);
        sViewsWithIds.put(R.id.btnLanguageSettingsDari, 3);
        sViewsWithIds.put(R.id.btnLanguageSettingsPashto, 4);
        sViewsWithIds.put(R.id.btnLanguageSettingsEnglish, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as localFieldCount, unlike the other bindings here. The buttons go in as slots
        // 3, 5, 4 and 2 (the Dari, English, Pashto and notifications ids).
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (HeaderBindingBase) bindings[1]
        );
        ViewDataBinding bindingr = (ViewDataBinding)this.headerButtonsFragment;
        if (bindingr != null) {
            // Routes the header's rebind requests to this binding, which then runs them in
            // executeBindings.
            bindingr.mContainingBinding = this;
        }
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Uses 0x2 rather than 0x1; any nonzero value still counts as pending.
                dirtyFlags = 0x2L;
        }
        headerButtonsFragment.invalidateAll();
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header alone also counts as pending.
        if (headerButtonsFragment.hasPendingBindings()) {
            return true;
        }
        return false;

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        headerButtonsFragment.executePendingBindings();
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
