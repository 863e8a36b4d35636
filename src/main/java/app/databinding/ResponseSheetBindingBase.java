/*
 * Abstract base for the response sheet binding; it passes the binding component, root and local
 * field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ResponseSheetBindingBase extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
  }

  public ResponseSheetBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView message, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
