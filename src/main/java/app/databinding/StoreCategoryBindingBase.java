/*
 * Abstract base that stores six of the store category views as public final fields for callers:
 * the add button, the info button, the vendor list, the toolbar, the search field and the blue
 * line. The constructor forwards the component, root and local field count to ViewDataBinding
 * before assigning the fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class StoreCategoryBindingBase extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  @NonNull
  public final FloatingActionButton addStore;

  @NonNull
  public final MaterialButton btnPaymentFragInfo;

  @NonNull
  public final RecyclerView rvPayBillsVendorsList;

  @NonNull
  public final MaterialToolbar tbFenneRenCategoryActionBar;

  @NonNull
  public final TextInputEditText tiePayFenneRenCategorySearch;

  @NonNull
  public final View vBillsFragBlueLine;

  static {
    DEFAULT_FLAGS = 0;
  }

  /**
   * StoreCategoryBinding passes slots 8, 4, 7, 1, 6, 5, 2 and 3 in this order, so the add button
   * comes first and the blue line last.
   */
  public StoreCategoryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addStore, MaterialButton btnPaymentFragInfo,
      RecyclerView rvPayBillsVendorsList, MaterialToolbar tbFenneRenCategoryActionBar,
      TextInputEditText tiePayFenneRenCategorySearch, TextInputLayout tilPayFenneRenCategorySearch,
      MaterialTextView tvBillsFragTitle, View vBillsFragBlueLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addStore = addStore;
    this.btnPaymentFragInfo = btnPaymentFragInfo;
    this.rvPayBillsVendorsList = rvPayBillsVendorsList;
    this.tbFenneRenCategoryActionBar = tbFenneRenCategoryActionBar;
    this.tiePayFenneRenCategorySearch = tiePayFenneRenCategorySearch;
    this.vBillsFragBlueLine = vBillsFragBlueLine;
  }
}
