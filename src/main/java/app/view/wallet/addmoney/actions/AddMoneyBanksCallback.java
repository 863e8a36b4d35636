package app.view.wallet.addmoney.actions;

import af.hesab.app.model.AvailableAccounts;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.wallet.addMoney.AddMoneyFragment;

import android.util.Log;

import d.i.c.k_2;
import d.i.c.e0.a;
import app.util.AppUtils;
import t.a0;
import t.d_2;
import t.f_2;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Handles the reply to the available-banks request. The progress dialog is hidden first on every
 * path, so it never stays up behind an error dialog.
 */
public class AddMoneyBanksCallback implements f_2<HesabResponseBody> {
	public final AddMoneyFragment fragment;

	public AddMoneyBanksCallback(final AddMoneyFragment fragment2) {
		super();
		fragment = fragment2;
	}

	@Override
	public void g(d_2<HesabResponseBody> call, Throwable e) {
		this.fragment.hideProgressDialog();
		this.fragment.showErrorDialog(e.getMessage(), 0);
		Log.w("AddMoneyFragment", "onFailure: Failure", e);
	}

	@Override
	public void f(d_2<HesabResponseBody> call, a0<HesabResponseBody> response) {
		this.fragment.hideProgressDialog();
		// With no body, only the error body is reported. If both are absent, nothing is shown at
		// all.
		if (response.b != null) {
			Log.i("AddMoneyFragment", "onResponse: " + response.b.toString());
			if (response.b.isSucceed() && response.b.getData() != null) {
				// The payload arrives encrypted and holds a JSON list of accounts
				String decryptedData = this.fragment.cryptoHelper.decrypt(response.b.getData());
				Type type = new a<ArrayList<AvailableAccounts>>() {
				}.b;
				ArrayList<AvailableAccounts> banks = (ArrayList<AvailableAccounts>) new k_2().c(decryptedData, type);

				// The parsed list goes to the view model rather than straight to the view.
				fragment.viewModel.accounts.k(banks);
			} else {
				Log.i("AddMoneyFragment", "onResponse: Not succeeded. " + response.b.toString());
				// A failed flag or missing data shows the server's own message and status code.
				this.fragment.showErrorDialog(response.b.getMessage(), response.b.getStatusCode());
			}
		} else if (response.c != null) {
			Log.i("AddMoneyFragment", "onResponse: getAvailBank Error: " + AppUtils.getErrorString(response.c));
			// This path has no server status code, so 0 is passed.
			this.fragment.showErrorDialog(AppUtils.getErrorString(response.c), 0);
		}

	}
}
