package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

/**
 * Base for the wallet screen (fragment_wallet): the header, the pager of accounts and the action
 * buttons.
 */
public abstract class WalletBindingBase extends ViewDataBinding {

    public final MaterialButton addMoney;
    public final MaterialButton sendMoney;
    public final MaterialButton provideCashInAgent;
    public final MaterialButton provideCashIn;
    public final MaterialButton connectMpaisa;
    public final MaterialButton createAccount;
    public final MaterialButton walletTransfer;
    public final HeaderBindingBase includeHeader;
    public final ViewPager2 walletsPager;

    public WalletBindingBase(Object component, View root, int localFieldCount, MaterialButton btnWalletFragAddMoney,
            MaterialButton btnWalletFragAssignQR, MaterialButton btnWalletFragCashIn, MaterialButton btnWalletFragCashOut,
            MaterialButton btnWalletFragConnectAccounts, MaterialButton btnWalletFragCreateAccounts,
            MaterialButton btnWalletFragFindAgents, HeaderBindingBase includeHeader, ViewPager2 vpWalletFragWalletsPager) {
        super(component, root, localFieldCount);
        this.addMoney = btnWalletFragAddMoney;
        this.sendMoney = btnWalletFragAssignQR;
        this.provideCashInAgent = btnWalletFragCashIn;
        this.provideCashIn = btnWalletFragCashOut;
        this.connectMpaisa = btnWalletFragConnectAccounts;
        this.createAccount = btnWalletFragCreateAccounts;
        this.walletTransfer = btnWalletFragFindAgents;
        this.includeHeader = includeHeader;
        this.walletsPager = vpWalletFragWalletsPager;
    }
}
