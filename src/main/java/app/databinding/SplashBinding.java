/*
 * Abstract binding for the splash layout. It holds only the version text view and has a static
 * inflate method for fragment_splash that defers to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import af.hesab.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class SplashBinding extends ViewDataBinding {
    public static final int schemaVersion = 0;

    @NonNull
    public final MaterialTextView versionText;

    public SplashBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialTextView versionText) {
        super(bindingComponent, root, localFieldCount);
        this.versionText = versionText;
    }

    /**
     * The new view is added to root only when attachToRoot is true.
     */
    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, null);
    }
}
