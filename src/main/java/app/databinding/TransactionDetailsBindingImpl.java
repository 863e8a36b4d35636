/*
 * Binds one Transaction to the transaction detail screen. setTransaction stores the model and sets
 * bit 0x1, and invalidateAll sets bit 0x2. The next executeBindings reads fifteen values from the
 * model and writes them to fifteen views through Transaction's static helpers,
 * BillCategory.setImage and TextViewBindingAdapter.setText. The constructor maps thirty-one slots:
 * 0 is the CoordinatorLayout root, 1 to 15 are the views executeBindings writes, and 16 to 30 are
 * views found by id that are only handed to the parent.
 */
package app.databinding;

import af.hesab.app.R;
import af.hesab.app.model.BillCategories;
import af.hesab.app.model.Transaction;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TransactionDetailsBindingImpl extends TransactionDetailBaseBinding  {

    /**
     * Only slots 16 to 30 are listed here; the written views in slots 1 to 15 have no entry.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.tbPaymentFragsHeaderToolbar, 16);
        sViewsWithIds.put(R.id.tvTransFragTitle, 17);
        sViewsWithIds.put(R.id.vBillsFragBlueLine, 18);
        sViewsWithIds.put(R.id.btnPaymentFragInfo, 19);
        sViewsWithIds.put(R.id.vSingleTransactionBG, 20);
        sViewsWithIds.put(R.id.llTransactionDetailsContainer, 21);
        sViewsWithIds.put(R.id.tvSingleTransactionPayerTitle, 22);
        sViewsWithIds.put(R.id.tvSingleTransactionPayeeTitle, 23);
        sViewsWithIds.put(R.id.tvSingleTransactionIdTitle, 24);
        sViewsWithIds.put(R.id.tvSingleTransactionAvailableBalanceTitle, 25);
        sViewsWithIds.put(R.id.tvSingleTransactionTypeTitle, 26);
        sViewsWithIds.put(R.id.tvSingleTransactionMemoTitle, 27);
        sViewsWithIds.put(R.id.tvSingleTransactionStatusTitle, 28);
        sViewsWithIds.put(R.id.btnSingleTransactionShare, 29);
        sViewsWithIds.put(R.id.btnSingleTransactionPrintReceipt, 30);
    }

    /**
     * The count 31 sizes the slot array for indices 0 to 30.
     */
    public TransactionDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }
    /**
     * The parent takes thirty views in its own order, so the slot numbers jump around. The first
     * argument is slot 19, the btnPaymentFragInfo button, and the last is slot 15, which becomes
     * divider3.
     */
    private TransactionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[15]
            );
        // Clears the plain tag of every view that executeBindings() writes to, leaving getTag() null for other
        // code.
        this.thirdButton.setTag(null);
        this.avatarImage.setTag(null);
        this.logoImage.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.payeeText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        this.descriptionText.setTag(null);
        this.statusText.setTag(null);
        this.referenceText.setTag(null);
        this.payerText.setTag(null);
        this.dateText.setTag(null);
        this.typeText.setTag(null);
        this.balanceText.setTag(null);
        this.divider3.setTag(null);
        // The R.id.dataBinding tag lets DataBindingUtil.getBinding(root) return this object.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer (-1, all bits set) runs before the constructor body, so
                // this call from the constructor replaces it with 0x2. Bit 0x2 lies inside the 0x3
                // mask in executeBindings(), so the next executeBindings() rewrites every view even if no transaction was ever
                // set.
                mDirtyFlags = 0x2L;
        }
        // Schedules a pass instead of binding now; a caller that needs the views filled at once
        // can call executePendingBindings.
        requestRebind();
    }

    /**
     * Returns true from construction, and after each setTransaction or invalidateAll, until
     * executeBindings clears the word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTransaction(@Nullable Transaction Transaction) {
        // The field is written before the locked flag update, so an executeBindings that later
        // sees bit 0x1 under the same lock also sees the new value.
        this.transaction = Transaction;
        synchronized(this) {
            // Bit 0x1 marks a new transaction. Any value, null included, triggers a full rewrite
            // in executeBindings().
            mDirtyFlags |= 0x1L;
        }
        // Property id 9 tells any registered property-change callbacks that transaction changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Both the reading phase and the writing phase depend on the same 0x3 test, so either every
     * view is rewritten or none is.
     */
    @Override
    public void executeBindings() {
        // Flags are read and cleared in one locked step, so a set call that arrives during executeBindings()
        // leaves its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so a setTransaction that runs during this pass
        // cannot mix values from two models.
        Transaction transaction = this.transaction;
        // These initial values are what the views receive when transaction is null: null strings,
        // 0 for ints and 0f for floats.
        java.lang.String transactionTransactionDate = null;
        int transactionStatus = 0;
        java.lang.String transactionBankLogo = null;
        int transactionTransTypeId = 0;
        int transactionIsSentOrIsReceived = 0;
        java.lang.String transactionTransactionType = null;
        float transactionAmountFromAccount = 0f;
        java.lang.String transactionReceiptNo = null;
        java.lang.String transactionToAccountNumber = null;
        java.lang.String transactionFromAccountNumber = null;
        java.lang.String transactionHesabTransactionId = null;
        int transactionCurrencyId = 0;
        float transactionAvlBalance = 0f;
        java.lang.String transactionMemo = null;
        java.lang.String transactionMessage = null;

        // Bit 0x1 comes from setTransaction and bit 0x2 from invalidateAll. For example, right
        // after construction the word is 0x2, and 0x2 & 0x3 = 2, so this branch runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null transaction every getter is skipped, and the next block still writes
                // the defaults, for example setPricing(titleText, 0f, 0, 0).
                if (transaction != null) {
                    // read transaction.transactionDate
                    transactionTransactionDate = transaction.getTransactionDate();
                    // read transaction.status
                    transactionStatus = transaction.getStatus();
                    // read transaction.bankLogo
                    transactionBankLogo = transaction.getBankLogo();
                    // read transaction.transTypeId
                    transactionTransTypeId = transaction.getTransTypeId();
                    // read transaction.isSentOrIsReceived
                    transactionIsSentOrIsReceived = transaction.getIsSentOrIsReceived();
                    // read transaction.transactionType
                    transactionTransactionType = transaction.getTransactionType();
                    // read transaction.amountFromAccount
                    transactionAmountFromAccount = transaction.getAmountFromAccount();
                    // read transaction.receiptNo
                    transactionReceiptNo = transaction.getReceiptNo();
                    // read transaction.toAccountNumber
                    transactionToAccountNumber = transaction.getToAccountNumber();
                    // read transaction.fromAccountNumber
                    transactionFromAccountNumber = transaction.getFromAccountNumber();
                    // read transaction.hesabTransactionId
                    transactionHesabTransactionId = transaction.getHesabTransactionId();
                    // read transaction.currencyId
                    transactionCurrencyId = transaction.getCurrencyId();
                    // read transaction.avlBalance
                    transactionAvlBalance = transaction.getAvlBalance();
                    // read transaction.memo
                    transactionMemo = transaction.getMemo();
                    // read transaction.message
                    transactionMessage = transaction.getMessage();
                }
        }
        // Writes run only after every value has been read, so each helper receives the values of
        // one model.
        if ((dirtyFlags & 0x3L) != 0) {
            // isSentOrIsReceived feeds both the visibility helper for thirdButton and setTransType
            // for logoImage two lines below.
            Transaction.setRedoVisibility(this.thirdButton, transactionIsSentOrIsReceived);
            // avatarImage gets the bank logo string through the same static image helper the bill
            // category rows use.
            BillCategories.BillCategory.setImage(this.avatarImage, transactionBankLogo);
            Transaction.setTransType(this.logoImage, transactionIsSentOrIsReceived);
            // titleText and payeeText both go through setPricing with the same currency and type
            // ids; only the amount differs, amountFromAccount here and avlBalance on the next
            // line.
            Transaction.setPricing(this.titleText, transactionAmountFromAccount, transactionCurrencyId, transactionTransTypeId);
            Transaction.setPricing(this.payeeText, transactionAvlBalance, transactionCurrencyId, transactionTransTypeId);
            TextViewBindingAdapter.setText(this.subtitleText, transactionTransactionDate);
            // amountText gets no text in this pass; only its visibility is set, from transTypeId.
            Transaction.setReceiptVisibility(this.amountText, transactionTransTypeId);
            // descriptionText (tvSingleTransactionStatus) first gets its visibility from the type id, then its text
            // from receiptNo.
            Transaction.setReceiptVisibility(this.descriptionText, transactionTransTypeId);
            TextViewBindingAdapter.setText(this.descriptionText, transactionReceiptNo);
            // Names and values do not line up by word: statusText receives hesabTransactionId,
            // referenceText memo, typeText message and balanceText transactionType, each as a
            // plain string.
            TextViewBindingAdapter.setText(this.statusText, transactionHesabTransactionId);
            TextViewBindingAdapter.setText(this.referenceText, transactionMemo);
            // payerText receives toAccountNumber and dateText receives fromAccountNumber.
            TextViewBindingAdapter.setText(this.payerText, transactionToAccountNumber);
            TextViewBindingAdapter.setText(this.dateText, transactionFromAccountNumber);
            TextViewBindingAdapter.setText(this.typeText, transactionMessage);
            TextViewBindingAdapter.setText(this.balanceText, transactionTransactionType);
            // The int status goes to divider3 through Transaction.setStatus rather than to a text
            // view.
            Transaction.setStatus(this.divider3, transactionStatus);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transaction
        flag 1 (0x2L): null
    flag mapping end*/
}
