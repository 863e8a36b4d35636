/*
 * Abstract binding base for a QR scanner screen that keeps the ZXingScannerView and a toolbar,
 * with a static helper that inflates the scanner layout.
 */
package app.databinding;

import af.hesab.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import af.hesab.app.view.custom.qrModule.ZXingScannerView;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class BaseScannerBinding
        extends ViewDataBinding {
    
    public static final int NONE;
    
    public final ZXingScannerView scannerViewScannerFragment;
    
    public final MaterialToolbar toolbarScannerFragment;
    
    static {
        NONE = 0;
    }
    
    public BaseScannerBinding(final Object component, final View root, final int localFieldCount, final ZXingScannerView scannerViewScannerFragment, final MaterialToolbar toolbarScannerFragment) {
        super(component, root, localFieldCount);
        this.scannerViewScannerFragment = scannerViewScannerFragment;
        this.toolbarScannerFragment = toolbarScannerFragment;
    }
    

    /**
     * Inflates R.layout.fragment_qr_scanner with a null DataBindingComponent. The generic result
     * is cast to BaseScannerBinding, so that layout must bind to a subclass of this type.
     */
    public static BaseScannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_qr_scanner, root, attachToRoot, null);
    }
}
