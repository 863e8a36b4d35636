/*
 * Abstract binding base for a loading layout that keeps final references to a retry button, an
 * icon and a progress bar. The constructor sets them once, after forwarding the component, root
 * and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class BaseLoadingBinding
        extends ViewDataBinding {
    
    public static final int NONE;
    
    public final MaterialButton btnLoadingRetry;
    
    public final AppCompatImageView ivLoadingIcon;
    
    public final ProgressBar pbLoadingProgress;
    
    static {
        NONE = 0;
    }
    
    /**
     * Subclasses pass the views found in their inflated layout, and each stored field keeps the
     * exact object given here.
     */
    public BaseLoadingBinding(final Object component, final View root, final int localFieldCount, final MaterialButton btnLoadingRetry, final AppCompatImageView ivLoadingIcon, final ProgressBar pbLoadingProgress, final MaterialTextView tvLoadingText) {
        super(component, root, localFieldCount);
        this.btnLoadingRetry = btnLoadingRetry;
        this.ivLoadingIcon = ivLoadingIcon;
        this.pbLoadingProgress = pbLoadingProgress;
    }

}
