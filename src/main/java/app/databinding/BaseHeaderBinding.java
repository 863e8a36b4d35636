/*
 * Abstract binding base for a header layout whose constructor only hands the component, root view
 * and local field count to ViewDataBinding and stores no view fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

public abstract class BaseHeaderBinding
        extends ViewDataBinding {
    
    public BaseHeaderBinding(final Object o, final View view, final int n, final SimpleDraweeView simpleDraweeView, final MaterialTextView materialTextView, final MaterialTextView materialTextView2) {
        super(o, view, n);
    }

}
