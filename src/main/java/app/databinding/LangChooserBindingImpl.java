/*
 * Builds the language chooser binding from a LinearLayout root holding three buttons. mapBindings
 * fills four slots: the root at 0 and the buttons at the indices in viewIdMap. The constructor
 * hands the buttons to the base and keeps the root. The dirty flag only tracks a pending rebind
 * and is read and written under the instance lock.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class LangChooserBindingImpl extends LangChooserBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The slot numbers here are Dari 1, Pashto 2, English 3, which is not the base
        // constructor's parameter order.
        viewIdMap.put(R.id.btnLangChooserDari, 1);
        viewIdMap.put(R.id.btnLangChooserPashto, 2);
        viewIdMap.put(R.id.btnLangChooserEnglish, 3);
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout root;

    public LangChooserBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private LangChooserBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base takes Dari, English, Pashto, so the slots are read in the order 1, 3, 2.
        super(
                bindingComponent,
                view,
                0,
                (MaterialButton) bindings[1],
                (MaterialButton) bindings[3],
                (MaterialButton) bindings[2]
        );
        // Slot 0 is the root, which must be a LinearLayout for this cast to succeed.
        root = (LinearLayout) bindings[0];
        root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pass as pending; executeBindings clears it.
            mDirtyFlags = 1L;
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
