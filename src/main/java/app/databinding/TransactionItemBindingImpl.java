/*
 * Fills a transaction row from its Transaction. setTransaction stores the item, raises flag value
 * 1 and requests a rebind. executeBindings later reads the item's fields and pushes them into the
 * views through static helpers on Transaction and BillCategories.BillCategory, and through
 * TextViewBindingAdapter. The dirty flag is shared state guarded by synchronized blocks: value 1
 * comes from setTransaction, value 2 from invalidateAll, and executeBindings snapshots and clears
 * the flag before any view work.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.model.BillCategories;
import af.hesab.app.model.Transaction;
import af.hesab.app.view.custom.SwipeLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class TransactionItemBindingImpl extends TransactionItemBinding {
   public static final SparseIntArray viewIndexById;
   public long mDirtyFlags;
   /**
    * Slot 1 has no field on the superclass, so it is kept here and passed to
    * Transaction.setStatus.
    */
   public final View statusView;

   static {
      viewIndexById = new SparseIntArray();
      // Slots 7 to 11 are found by id and only passed to the superclass. Slots 0 to 6 carry
      // binding tags, which the constructor clears, and are the views the data reaches.
      viewIndexById.put(R.id.clTransItemActions, 7);
      viewIndexById.put(R.id.btnMarkTransRedo, 8);
      viewIndexById.put(R.id.btnMarkTransFavorite, 9);
      viewIndexById.put(R.id.clItemTransContainer, 10);
      viewIndexById.put(R.id.vItemTransactionBG, 11);
   }

   public TransactionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 12 slots: the SwipeLayout root at 0, the tagged views at 1 to 6, and the id-mapped views
      // at 7 to 11.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIndexById));
   }

   private TransactionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts follow the superclass parameter order, so slot 9 comes first and slot 11 last.
      super(bindingComponent, root, 0, (MaterialButton)bindings[9], (MaterialButton)bindings[8], (ConstraintLayout)bindings[10], (LinearLayout)bindings[7], (SimpleDraweeView)bindings[2], (SwipeLayout)bindings[0], (MaterialTextView)bindings[3], (MaterialTextView)bindings[5], (MaterialTextView)bindings[4], (AppCompatImageView)bindings[6], (View)bindings[11]);
      // -1 keeps every bit dirty until invalidateAll sets 2, so the first pass always runs the
      // bind block.
      this.mDirtyFlags = -1L;
      this.bankLogo.setTag((Object)null);
      this.statusView = (View)bindings[1];
      this.statusView.setTag((Object)null);
      this.swipeLayout.setTag((Object)null);
      this.priceText.setTag((Object)null);
      this.dateText.setTag((Object)null);
      this.toAccountText.setTag((Object)null);
      this.transTypeIcon.setTag((Object)null);
      // Registers this binding on the root under R.id.dataBinding.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Snapshot and clear happen together under the lock, so a setTransaction arriving
         // mid-pass raises a new flag for the next pass instead of being wiped out.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Defaults used when the row is dirty but has no Transaction: amount 0.0, null logo, and
      // status 0.
      float amount = 0.0F;
      Transaction transaction = this.mTransaction;
      String bankLogoUrl = null;
      int status = 0;
      // bit 0 marks a new transaction, bit 1 a full invalidation
      long transactionDirty = dirtyFlags & 3L;
      String transactionDate;
      int transTypeId;
      int currencyId;
      String toAccountNumber;
      int isSentOrIsReceived;
      // Values are read from the item only when a pass is due and the item is non-null. For
      // example, after setTransaction(t) the flags are 1, 1 & 3 = 1, and every getter on t runs
      // once.
      if (transactionDirty != 0L && transaction != null) {
         toAccountNumber = transaction.getToAccountNumber();
         isSentOrIsReceived = transaction.getIsSentOrIsReceived();
         amount = transaction.getAmountFromAccount();
         transactionDate = transaction.getTransactionDate();
         bankLogoUrl = transaction.getBankLogo();
         transTypeId = transaction.getTransTypeId();
         status = transaction.getStatus();
         currencyId = transaction.getCurrencyId();
      } else {
         transactionDate = null;
         toAccountNumber = null;
         transTypeId = 0;
         isSentOrIsReceived = 0;
         currencyId = 0;
      }

      // On a clean pass (flags 0) no view is touched. A dirty pass always writes all six views,
      // even if only the item reference changed.
      if (transactionDirty != 0L) {
         // Logo and status go through shared static helpers that receive the target view and the
         // raw value.
         BillCategories.BillCategory.setImage(this.bankLogo, bankLogoUrl);
         Transaction.setStatus(this.statusView, status);
         // The price text depends on three inputs (amount, currency id and type id), all of which
         // come from the same item.
         Transaction.setPricing(this.priceText, amount, currencyId, transTypeId);
         TextViewBindingAdapter.setText(this.dateText, transactionDate);
         Transaction.setToAccNo(this.toAccountText, toAccountNumber);
         Transaction.setTransType(this.transTypeIcon, isSentOrIsReceived);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assignment replaces a pending 1 with 2. executeBindings tests both bits together, so
         // either value causes a full bind.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public void setTransaction(Transaction transaction) {
      // The item is stored before the flag is raised, so the pass that consumes the flag reads
      // this item.
      this.mTransaction = transaction;
      synchronized(this) {
         // OR keeps a pending invalidateAll bit: with 2 pending, the flags become 2 | 1 = 3.
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(9);
      // Schedules the pass that will call executeBindings and push the new item into the views.
      this.requestRebind();
   }
}
