/*
 * Dismiss listener that, when the dialog closes, calls AddStripeMoneyFragment.sendTopUpRequest
 * with the fragment of its AddStripeMoneyCallback owner and the amount and currency it stores.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.view.fragment.wallet.addMoney.AddStripeMoneyFragment;
import app.callbacks.DismissListener;

public final class StripeVerifyAction implements DismissListener {
	public final AddStripeMoneyCallback owner;
	public final String amount;
	public final String currency;

	public StripeVerifyAction(final AddStripeMoneyCallback owner, final String amount, final String currency) {
		super();
		this.owner = owner;
		this.amount = amount;
		this.currency = currency;
	}

	@Override
	public final void onDismiss() {
		final AddStripeMoneyCallback callback = this.owner;
		final String amount = this.amount;
		final String currency = this.currency;


			// The owner's fragment field is read at dismiss time, so the call uses the fragment
			// the callback holds at that moment.
			AddStripeMoneyFragment.sendTopUpRequest(callback.fragment, amount, currency);
	}
}
