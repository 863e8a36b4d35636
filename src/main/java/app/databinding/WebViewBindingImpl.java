/*
 * Builds the web view binding from a FrameLayout root containing a toolbar and a WebView.
 * mapBindings fills three slots: the root at 0, the toolbar at 1 and the WebView at 2. The
 * constructor passes slots 1 and 2 to the base and keeps the root in rootFrame. With no bound
 * variables, the dirty flag only marks a pending rebind and is used under the instance lock.
 */
package app.databinding;

import af.hesab.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public class WebViewBindingImpl extends WebViewBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tbPaymentFragsHeaderToolbar, 1);
        viewIdMap.put(R.id.wvAibAddMoneyWebView, 2);
    }

    public long mDirtyFlags = -1L;
    /**
     * Slot 0 of the bindings array; the cast requires the layout's root to be a FrameLayout.
     */
    public final FrameLayout rootFrame;

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots, 0 to 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private WebViewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                0,
                (MaterialToolbar) bindings[1],
                (WebView) bindings[2]
        );
        rootFrame = (FrameLayout) bindings[0];
        // Clears the root's tag before tagging the view with this binding under R.id.dataBinding.
        rootFrame.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Clearing the flag is the whole pass, since no view takes a bound value.
            mDirtyFlags = 0L;
        }
    }
}
