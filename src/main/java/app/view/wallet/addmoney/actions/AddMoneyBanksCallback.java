/*
 * Handles the reply to the request for accounts that money can be added from. On success it
 * decrypts the payload, parses it with Gson into a list of AvailableAccounts and publishes the
 * list on the fragment's view model. On a failed reply or a transport failure it shows an error
 * dialog on the fragment. Both callbacks hide the fragment's progress dialog before anything else.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.AvailableAccounts;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.wallet.addMoney.AddMoneyFragment;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.util.AppUtils;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AddMoneyBanksCallback implements Callback<HesabResponseBody> {
	public final AddMoneyFragment fragment;

	public AddMoneyBanksCallback(final AddMoneyFragment fragment2) {
		super();
		fragment = fragment2;
	}

	@Override
	public void onFailure(Call<HesabResponseBody> call, Throwable e) {
		this.fragment.hideProgressDialog();
		// A transport failure carries no server status, so 0 is passed where the status code would
		// go.
		this.fragment.showErrorDialog(e.getMessage(), 0);
		Log.w("AddMoneyFragment", "onFailure: Failure", e);
	}

	@Override
	public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
		this.fragment.hideProgressDialog();
		if (response.body() != null) {
			Log.i("AddMoneyFragment", "onResponse: " + response.body().toString());
			if (response.body().isSucceed() && response.body().getData() != null) {
				// The payload arrives encrypted and holds a JSON list of accounts
				String decryptedData = this.fragment.cryptoHelper.decrypt(response.body().getData());
				// The anonymous TypeToken subclass keeps the generic element type at runtime,
				// which Gson needs in order to build AvailableAccounts items rather than untyped
				// maps.
				Type type = new TypeToken<ArrayList<AvailableAccounts>>() {}.getType();
				ArrayList<AvailableAccounts> banks = (ArrayList<AvailableAccounts>) new Gson().fromJson(decryptedData, type);

				// Observers of availableAccounts receive the whole new list; a decrypted empty
				// JSON array yields an empty list.
				fragment.viewModel.availableAccounts.setValue(banks);
			} else {
				Log.i("AddMoneyFragment", "onResponse: Not succeeded. " + response.body().toString());
				this.fragment.showErrorDialog(response.body().getMessage(), response.body().getStatusCode());
			}
		} else if (response.errorBody() != null) {
			Log.i("AddMoneyFragment", "onResponse: getAvailBank Error: " + AppUtils.getErrorString(response.errorBody()));
			this.fragment.showErrorDialog(AppUtils.getErrorString(response.errorBody()), 0);
		}

	}
}
