/*
 * Same behaviour as StripeTopUpAction. When the dialog is dismissed it calls
 * AddStripeMoneyFragment.submitTelecomsTopUp with the fragment of its StripeTopUpCallback owner
 * and the amount, currency and reference it was built with.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.view.fragment.wallet.addMoney.AddStripeMoneyFragment;
import app.callbacks.DismissListener;

public final class StripeTopUpAction2 implements DismissListener {
	public final StripeTopUpCallback owner;
	public final String amount;
	public final String currency;
	public final String reference;

	public StripeTopUpAction2(final StripeTopUpCallback owner, final String amount, final String currency, final String reference) {
		super();
		this.owner = owner;
		this.amount = amount;
		this.currency = currency;
		this.reference = reference;
	}

	@Override
	public final void onDismiss() {
		final StripeTopUpCallback callback = this.owner;
		final String amount = this.amount;
		final String currency = this.currency;
		final String reference = this.reference;


			// The fragment is reached through the owner at dismiss time rather than being stored
			// in this listener.
			AddStripeMoneyFragment.submitTelecomsTopUp(callback.fragment, amount, currency, reference);
	}
}
