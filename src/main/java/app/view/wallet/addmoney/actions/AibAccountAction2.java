/*
 * Behaves the same as AibAccountAction: on dismiss it calls AddAibMoneyFragment.submitPayment with
 * the fragment of its AibAccountRequestCallback owner and the Account stored at construction, so
 * the request is repeated for the same account.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;
import app.callbacks.DismissListener;

public final class AibAccountAction2 implements DismissListener {
	public final AibAccountRequestCallback owner;
	public final Account account;

	public AibAccountAction2(final AibAccountRequestCallback owner, final Account account) {
		super();
		this.owner = owner;
		this.account = account;
	}

	@Override
	public final void onDismiss() {
		final AibAccountRequestCallback callback = this.owner;
		final Account account = this.account;


			AddAibMoneyFragment.submitPayment(callback.fragment, account);
	}

}
