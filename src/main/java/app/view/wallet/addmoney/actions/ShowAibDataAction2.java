/*
 * Same behaviour as ShowAibDataAction. After the dialog is dismissed it takes the fragment from
 * its Callback owner and calls validateAddMoney with the AIBData stored at construction.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.AIBData;
import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;
import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment.Callback;
import app.callbacks.DismissListener;

public final class ShowAibDataAction2 implements DismissListener {
	public final Callback owner;
	public final AIBData aibData;

	public ShowAibDataAction2(final Callback owner, final AIBData aibData) {
		super();
		this.owner = owner;
		this.aibData = aibData;
	}

	@Override
	public final void onDismiss() {
		final Callback callback = this.owner;
		final AIBData data = this.aibData;


		AddAibMoneyFragment fragment = callback.fragment;
		int DEFAULT_FLAG = AddAibMoneyFragment.DEFAULT_FLAG;
		// The fragment is looked up through the owner when dismissal happens.
		fragment.validateAddMoney(data);
	}
}
