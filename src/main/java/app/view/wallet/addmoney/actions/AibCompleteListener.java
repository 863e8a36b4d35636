/*
 * Dismiss callback: when its dialog closes, it takes the fragment from the owning RequestCallback
 * and calls submitAmount with the captured text.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;

public final class AibCompleteListener implements app.callbacks.DismissListener {
    public final AddAibMoneyFragment.RequestCallback owner;
    public final String text;

    public AibCompleteListener(AddAibMoneyFragment.RequestCallback owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void onDismiss() {
        AddAibMoneyFragment fragment = owner.fragment;
        fragment.submitAmount(text);
    }
}
