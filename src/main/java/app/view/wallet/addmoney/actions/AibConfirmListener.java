/*
 * Dismiss callback that calls submitAmount on the RequestCallback's fragment with the captured
 * text. Its body matches AibCompleteListener's.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;

public final class AibConfirmListener implements app.callbacks.DismissListener {
    public final AddAibMoneyFragment.RequestCallback owner;
    public final String text;

    public AibConfirmListener(AddAibMoneyFragment.RequestCallback owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void onDismiss() {
        AddAibMoneyFragment fragment = owner.fragment;
        fragment.submitAmount(text);
    }
}
