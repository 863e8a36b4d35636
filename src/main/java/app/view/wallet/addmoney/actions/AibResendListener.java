/*
 * When its dialog is dismissed, it resubmits the captured text through the RequestCallback's
 * fragment via submitAmount, like the other listeners here.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;

public final class AibResendListener implements app.callbacks.DismissListener {
    public final AddAibMoneyFragment.RequestCallback owner;
    public final String text;

    public AibResendListener(AddAibMoneyFragment.RequestCallback owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void onDismiss() {
        AddAibMoneyFragment fragment = owner.fragment;
        fragment.submitAmount(text);
    }
}
