/*
 * Abstract base that holds the four action bar views of a header layout: the back button, the
 * toolbar container, the separator and the title. A subclass looks up the views and passes them
 * in, and the constructor keeps each one as a public final field after ViewDataBinding is set up.
 * WalletBinding receives one of these for its included header.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class HeaderBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionbarBack;

  @NonNull
  public final MaterialToolbar actionbarContainer;

  @NonNull
  public final View actionbarSeparator;

  @NonNull
  public final MaterialTextView actionbarTitle;

  public HeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionbarBack, MaterialToolbar actionbarContainer, View actionbarSeparator,
      MaterialTextView actionbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarBack = actionbarBack;
    this.actionbarContainer = actionbarContainer;
    this.actionbarSeparator = actionbarSeparator;
    this.actionbarTitle = actionbarTitle;
  }
}
