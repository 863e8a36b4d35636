/*
 * Dismiss listener that repeats a top-up. It stores the amount, currency and reference given at
 * construction together with the AibTransferCallback that created it. When the dialog closes it
 * passes the callback's fragment and those three values to AddAibMoneyFragment.submitTopUp.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;
import app.callbacks.DismissListener;

public final class AibTopUpAction implements DismissListener {
	public final AibTransferCallback owner;
	public final String amount;
	public final String currency;
	public final String reference;

	public AibTopUpAction(final AibTransferCallback owner, final String amount, final String currency, final String reference) {
		super();
		this.owner = owner;
		this.amount = amount;
		this.currency = currency;
		this.reference = reference;
	}

	@Override
	public final void onDismiss() {
		final AibTransferCallback callback = this.owner;
		final String amount = this.amount;
		final String currency = this.currency;
		final String reference = this.reference;


			// The strings go through exactly as stored, so the repeated request uses the values of
			// the first one.
			AddAibMoneyFragment.submitTopUp(callback.fragment, amount, currency, reference);
	}

}
