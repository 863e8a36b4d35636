/*
 * Dismiss callback: once its dialog closes, it passes the captured AIBData to the fragment of the
 * owning Callback for validateAddMoney. The data is fixed when the listener is built.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.AIBData;
import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;

public final class AibConfirmDataListener implements app.callbacks.DismissListener {
    public final AddAibMoneyFragment.Callback owner;
    public final AIBData aibData;

    public AibConfirmDataListener(AddAibMoneyFragment.Callback owner, AIBData aibData) {
        this.owner = owner;
        this.aibData = aibData;
    }

    @Override
    public final void onDismiss() {
        AddAibMoneyFragment fragment = owner.fragment;
        fragment.validateAddMoney(aibData);
    }
}
