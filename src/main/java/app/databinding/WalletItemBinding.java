/*
 * Declares the view references and the Account variable for one wallet list item. The constructor
 * stores twelve views, supplied by the subclass from its bindings array. The account field holds
 * the item's data. setAccount, implemented in the subclass, stores the account and schedules the
 * bound views to be rewritten from it.
 */
package app.databinding;

import af.hesab.app.model.Account;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class WalletItemBinding extends ViewDataBinding {
    /**
     * ivBillCatNew, a SimpleDraweeView, becomes logoImage. The subclass passes slot 3 for it, and
     * that is the view the account logo is written to. ivItemWalletCardTypeLogo is received but
     * not stored.
     */
    public WalletItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton btnItemWalletActions, MaterialButton btnItemWalletChangePin,
        MaterialButton btnItemWalletQrCode, MaterialButton btnItemWalletRefresh,
        MaterialButton btnItemWalletRemoveAccount, MaterialButton btnItemWalletSetAsDefault,
        ConstraintLayout clItemWalletContainer, Group groupItemWalletCardDetails,
        SimpleDraweeView ivBillCatNew, AppCompatImageView ivItemWalletCardTypeLogo,
        MaterialTextView tvItemWalletBalance, MaterialTextView tvItemWalletNumber,
        MaterialTextView tvItemWalletCardType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionsButton = btnItemWalletActions;
        this.changePinButton = btnItemWalletChangePin;
        this.qrCodeButton = btnItemWalletQrCode;
        this.refreshButton = btnItemWalletRefresh;
        this.removeAccountButton = btnItemWalletRemoveAccount;
        this.setAsDefaultButton = btnItemWalletSetAsDefault;
        this.containerLayout = clItemWalletContainer;
        this.cardDetailsGroup = groupItemWalletCardDetails;
        this.logoImage = ivBillCatNew;
        this.balanceText = tvItemWalletBalance;
        this.accountNumberText = tvItemWalletNumber;
        this.cardTypeText = tvItemWalletCardType;
    }

    public final MaterialButton actionsButton;

    public final MaterialButton changePinButton;

    public final MaterialButton qrCodeButton;

    public final MaterialButton refreshButton;

    public final MaterialButton removeAccountButton;

    public final MaterialButton setAsDefaultButton;

    public final ConstraintLayout containerLayout;

    public final Group cardDetailsGroup;

    public final MaterialTextView balanceText;

    public final MaterialTextView accountNumberText;

    public final MaterialTextView cardTypeText;

    public final SimpleDraweeView logoImage;

    /**
     * Set through setAccount, which also marks the binding dirty. A direct assignment leaves
     * pendingFlags unchanged, so the views are not refreshed until something else triggers a
     * rebind.
     */
    public Account account;

    public static final int defaultValue = 0;

    /**
     * The subclass implementation stores the account, sets bit 0 of its flags and schedules
     * executeBindings().
     */
    public abstract void setAccount(Account account);
}
