/*
 * Dismiss listener for the APS add-money flow. When a dialog is dismissed, it calls the fragment's
 * confirmAddMoney with the amount and account number it was built with. It reaches the fragment
 * through the ApsTransferCallback it holds rather than keeping it directly.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.view.fragment.wallet.addMoney.AddApsMoneyFragment;
import app.callbacks.DismissListener;

public final class ApsConfirmAction implements DismissListener {
    public final ApsTransferCallback holder;
    public final String amount;
    public final String accountNo;

    @Override
    public final void onDismiss() {
        ApsTransferCallback apsTransferCallback = this.holder;
        String str = this.amount;
        String str2 = this.accountNo;
        AddApsMoneyFragment addApsMoneyFragment = apsTransferCallback.fragment;
        int i = AddApsMoneyFragment.DEFAULT_FLAG;
        // The amount and account number are passed on as the unchanged strings stored at
        // construction.
        addApsMoneyFragment.confirmAddMoney(str, str2);
    }

    public ApsConfirmAction(ApsTransferCallback apsTransferCallback, String str, String str2) {
        this.holder = apsTransferCallback;
        this.amount = str;
        this.accountNo = str2;
    }
}
