/*
 * Click listener that opens an InfoDialog showing the add-funds info string on the
 * AddMoneyFragment's context.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.R;
import af.hesab.app.view.fragment.wallet.addMoney.AddMoneyFragment;
import app.dialogs.InfoDialog;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class InfoClickListener implements View.OnClickListener {
	public final AddMoneyFragment fragment;

	public InfoClickListener(final AddMoneyFragment fragment2) {
		super();
		this.fragment = fragment2;
	}

	@Override
	public final void onClick(final View it) {
		final Fragment fragment = this.fragment;
		// requireContext throws IllegalStateException when the fragment is not attached to a
		// context.
		new InfoDialog(fragment.requireContext(), fragment.requireContext().getResources().getString(R.string.info_add_funds)).show();
	}
}
