/*
 * Declares the views of one transaction list row and the Transaction the row shows. The views are
 * a SwipeLayout root, a logo image, price, date and destination-account text, a type icon, a
 * background view and two action buttons. The constructor fills the view fields once. mTransaction
 * starts null and is set through setTransaction, which TransactionItemBindingImpl implements to
 * mark the row dirty and rebind.
 */
package app.databinding;

import af.hesab.app.model.Transaction;
import af.hesab.app.view.custom.SwipeLayout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class TransactionItemBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE = 0;
   /**
    * Read by the implementation's executeBindings; when it is null, that pass hands null strings
    * and zero numbers to the row's setters.
    */
   public Transaction mTransaction;
   public final MaterialButton btnMarkTransFavorite;
   public final MaterialButton btnMarkTransRedo;
   public final ConstraintLayout clItemTransContainer;
   public final SimpleDraweeView bankLogo;
   public final SwipeLayout swipeLayout;
   public final MaterialTextView priceText;
   public final MaterialTextView dateText;
   public final MaterialTextView toAccountText;
   public final AppCompatImageView transTypeIcon;
   public final View vItemTransactionBG;

   /**
    * The arguments must keep this order, because the implementation fills them from fixed slots of
    * its 12-slot array.
    */
   public TransactionItemBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton btnMarkTransFavorite, MaterialButton btnMarkTransRedo, ConstraintLayout clItemTransContainer, LinearLayout clTransItemActions, SimpleDraweeView ivItemTransactionIconImageCode, SwipeLayout swipeLayout, MaterialTextView tvItemTransactionPrice, MaterialTextView tvItemTransactionDate, MaterialTextView tvItemTransactionToAccount, AppCompatImageView transTypeIcon, View vItemTransactionBG) {
      super(bindingComponent, root, localFieldCount);
      this.btnMarkTransFavorite = btnMarkTransFavorite;
      this.btnMarkTransRedo = btnMarkTransRedo;
      this.clItemTransContainer = clItemTransContainer;
      // Several fields are stored under names that differ from their parameters, for example
      // ivItemTransactionIconImageCode is stored as bankLogo; the implementation reads the field
      // names.
      this.bankLogo = ivItemTransactionIconImageCode;
      this.swipeLayout = swipeLayout;
      this.priceText = tvItemTransactionPrice;
      this.dateText = tvItemTransactionDate;
      this.toAccountText = tvItemTransactionToAccount;
      this.transTypeIcon = transTypeIcon;
      this.vItemTransactionBG = vItemTransactionBG;
   }

   /**
    * Implementations store the row's Transaction and schedule a rebind.
    */
   public abstract void setTransaction(Transaction transaction);
}
