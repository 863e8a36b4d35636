/*
 * Dismiss callback that, on close, hands the captured text to submitAmount on the owning
 * RequestCallback's fragment, with the same behaviour as AibConfirmListener.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;

public final class AibPinConfirmListener implements app.callbacks.DismissListener {
    public final AddAibMoneyFragment.RequestCallback owner;
    public final String text;

    public AibPinConfirmListener(AddAibMoneyFragment.RequestCallback owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void onDismiss() {
        AddAibMoneyFragment fragment = owner.fragment;
        fragment.submitAmount(text);
    }
}
