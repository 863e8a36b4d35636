/*
 * Binds an Account to one wallet item's views. setAccount and invalidateAll set bits in
 * pendingFlags and request a rebind. executeBindings() then takes and clears the flags under the
 * lock, reads the account once, and writes the logo, balance, account number and card type. A null
 * account still triggers these writes, with null strings and zero numbers.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.model.BillCategories;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class WalletItemBindingImpl extends WalletItemBinding {

  /**
   * Only views without bound values are mapped by id, in slots 5 to 13. Slots 0 to 4 hold the root
   * and the four views written by executeBindings(). Those slots are filled from tags on the
   * views, which the constructor clears afterwards.
   */
  public static final SparseIntArray viewIndexes;

  static {
    viewIndexes = new SparseIntArray();
    viewIndexes.put(R.id.clItemWalletContainer, 5);
    viewIndexes.put(R.id.btnItemWalletRefresh, 6);
    viewIndexes.put(R.id.btnItemWalletQrCode, 7);
    viewIndexes.put(R.id.btnItemWalletActions, 8);
    viewIndexes.put(R.id.ivItemWalletCardTypeLogo, 9);
    viewIndexes.put(R.id.btnItemWalletSetAsDefault, 10);
    viewIndexes.put(R.id.btnItemWalletChangePin, 11);
    viewIndexes.put(R.id.btnItemWalletRemoveAccount, 12);
    viewIndexes.put(R.id.groupItemWalletCardDetails, 13);
  }

  // bit 0: account changed, bit 1: everything invalidated
  public long pendingFlags = -1L;

  public final ConstraintLayout rootLayout;


  public WalletItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots cover indexes 0 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIndexes));
  }

  private WalletItemBindingImpl(DataBindingComponent bindingComponent, View root,
    Object[] bindings) {
    // Slots are cast in parameter order. For example, bindings[2] becomes balanceText and
    // bindings[1] becomes accountNumberText.
    super(bindingComponent, root, 0
            , (MaterialButton) bindings[8]
            , (MaterialButton) bindings[11]
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[6]
            , (MaterialButton) bindings[12]
            , (MaterialButton) bindings[10]
            , (ConstraintLayout) bindings[5]
            , (Group) bindings[13]
            , (SimpleDraweeView) bindings[3]
            , (AppCompatImageView) bindings[9]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[4]);
    // These five setTag(null) calls clear the tags used to locate slots 0 to 4 during mapping.
    this.logoImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.balanceText.setTag(null);
    this.accountNumberText.setTag(null);
    this.cardTypeText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets bit 1, so the first executeBindings() writes every account view even before any account is set.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared together under the lock. A setAccount() on another thread
    // after this point sets bit 0 again and gets its own pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = pendingFlags;
        pendingFlags = 0;
    }
    // Defaults kept when account is null: the null strings and zero numbers are passed unchanged
    // to the setters below.
    String accountAccountNo = null;
    double accountBalance = 0.0;
    int accountCurrencyId = 0;
    String accountLogo = null;
    // Reading the field once into a local keeps all five getters on the same Account, even if
    // setAccount runs during the pass.
    Account account = this.account;

    int accountTransRouterId = 0;
    // Either bit triggers a rebind. For example, after invalidateAll() the flags are 2, and 2 & 3 = 2, which
    // is non-zero.
    long dirtyFlagsAndAccount = dirtyFlags & 3;
    if (dirtyFlagsAndAccount != 0) {
      // With a null account every value keeps its default, yet the writes below still run.
      if (account != null) {
          // read account.currencyId
          accountCurrencyId = account.getCurrencyId();
          // read account.accountNo
          accountAccountNo = account.getAccountNo();
          // read account.logo
          accountLogo = account.getLogo();
          // read account.transRouterId
          accountTransRouterId = account.getTransRouterId();
          // read account.balance
          accountBalance = account.getBalance();
      }
    }
    // A fresh binding given an account has flags 2 | 1 = 3, and 3 & 3 = 3, so all four views are
    // written in one pass.
    if (dirtyFlagsAndAccount != 0) {
        // The logo and the formatted balance go through static adapters. The balance is formatted
        // together with the currency id.
        BillCategories.BillCategory.setImage(this.logoImage, accountLogo);
        Account.setFormattedBalance(this.balanceText, accountBalance, accountCurrencyId);
        // The data binding library's setText skips the write when the text is unchanged.
        TextViewBindingAdapter.setText(this.accountNumberText, accountAccountNo);
        // The card type is derived from both the account number and transRouterId.
        Account.setCardType(this.cardTypeText, accountAccountNo, accountTransRouterId);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Non-zero means either a bit is set or the initial -1 has not been cleared yet.
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending bit 0 is dropped. This is harmless, because bit 1
      // alone already makes executeBindings() rewrite every bound view.
      pendingFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setAccount(Account account) {
    this.account = account;
    synchronized(this) {
      // OR keeps bit 1 if a full invalidation is already pending. For example, 2 | 1 = 3.
      pendingFlags |= 1;
    }
    // Property-change listeners on this binding are notified before requestRebind() schedules
    // executeBindings() for the new account.
    notifyPropertyChanged(1);
    requestRebind();
  }
}
