/*
 * Abstract binding for the transaction detail screen. A subclass passes thirty views by position,
 * and the constructor stores twenty-three of them in final public fields: four bottom buttons, an
 * avatar and a logo image, the toolbar, thirteen text views and three dividers. It also declares a
 * field for the transaction being shown and an abstract setter for it, which concrete bindings
 * implement.
 */
package app.databinding;

import af.hesab.app.model.Transaction;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class TransactionDetailBaseBinding extends ViewDataBinding {
    /**
     * Each field takes the parameter named in its assignment, not the one its name suggests. For
     * example, amountText takes tvTransactionDetailsDate and dateText takes
     * tvTransactionDetailsLabel6, so read the assignment to find which view a field holds.
     */
    public TransactionDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , final MaterialButton btnTransactionDetailsBottom1, final MaterialButton btnTransactionDetailsBottom2, final MaterialButton btnTransactionDetailsBottom3, final MaterialButton btnTransactionDetailsBottom4, final SimpleDraweeView ivTransactionDetailsAvatar, final AppCompatImageView ivTransactionDetailsLogo, final LinearLayout llTransactionDetailsPeers, final MaterialToolbar tbTransactionDetails, final MaterialTextView tvTransactionDetailsAccountLabel, final MaterialTextView tvTransactionDetailsAccountValue, final MaterialTextView tvTransactionDetailsAmount, final MaterialTextView tvTransactionDetailsDate, final MaterialTextView tvTransactionDetailsLabel6, final MaterialTextView tvTransactionDetailsLabel61, final MaterialTextView tvTransactionDetailsName, final MaterialTextView tvTransactionDetailsName2, final MaterialTextView tvTransactionDetailsView, final MaterialTextView tvTransactionsDetailsLabel5, final MaterialTextView tvTransactionsDetailsLabel6, final MaterialTextView tvTransactionsDetailsLabel61, final MaterialTextView tvTransactionsDetailsLabel62, final MaterialTextView tvTransactionsDetailsLabel7, final MaterialTextView tvTransactionsDetailsLabel8, final MaterialTextView tvTransactionsDetailsLabel81, final MaterialTextView tvTransactionsDetailsValue5, final MaterialTextView tvTransactionsDetailsValue6, final MaterialTextView tvTransactionsDetailsValue61, final View vTransactionsDetailsDivider, final View vTransactionsDetailsDivider2, final View vTransactionsDetailsDivider3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = btnTransactionDetailsBottom1;
        this.secondButton = btnTransactionDetailsBottom2;
        this.thirdButton = btnTransactionDetailsBottom3;
        this.fourthButton = btnTransactionDetailsBottom4;
        this.avatarImage = ivTransactionDetailsAvatar;
        this.logoImage = ivTransactionDetailsLogo;
        this.toolbar = tbTransactionDetails;
        this.titleText = tvTransactionDetailsAccountLabel;
        this.subtitleText = tvTransactionDetailsAmount;
        this.amountText = tvTransactionDetailsDate;
        this.dateText = tvTransactionDetailsLabel6;
        this.statusText = tvTransactionDetailsLabel61;
        this.referenceText = tvTransactionDetailsName2;
        this.feeText = tvTransactionDetailsView;
        this.balanceText = tvTransactionsDetailsLabel5;
        this.typeText = tvTransactionsDetailsLabel61;
        this.descriptionText = tvTransactionsDetailsLabel7;
        this.payerText = tvTransactionsDetailsLabel81;
        this.payeeText = tvTransactionsDetailsValue6;
        this.noteText = tvTransactionsDetailsValue61;
        this.divider1 = vTransactionsDetailsDivider;
        this.divider2 = vTransactionsDetailsDivider2;
        this.divider3 = vTransactionsDetailsDivider3;
    }

    /**
     * The four bottom buttons, stored in the order they are passed.
     */
    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final MaterialButton thirdButton;

    public final MaterialButton fourthButton;

    /**
     * SimpleDraweeView is Fresco's image view, so the avatar is loaded through Fresco's image
     * pipeline.
     */
    public final SimpleDraweeView avatarImage;

    public final AppCompatImageView logoImage;

    public final MaterialToolbar toolbar;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView amountText;

    public final MaterialTextView dateText;

    public final MaterialTextView statusText;

    public final MaterialTextView referenceText;

    public final MaterialTextView feeText;

    public final MaterialTextView balanceText;

    public final MaterialTextView typeText;

    public final MaterialTextView descriptionText;

    public final MaterialTextView payerText;

    public final MaterialTextView payeeText;

    public final MaterialTextView noteText;

    /**
     * Three divider views, kept as plain View.
     */
    public final View divider1;

    public final View divider2;

    public final View divider3;

    /**
     * Public and mutable; nothing in this class writes it.
     */
    public Transaction transaction;

    /**
     * Left for concrete bindings to implement; they decide how the value is stored and rebound.
     */
    public abstract void setTransaction(final Transaction transaction);

    public static final int layoutVersion = 0;
}
