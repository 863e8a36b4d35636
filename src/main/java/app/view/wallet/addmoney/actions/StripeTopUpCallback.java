/*
 * Callback for the telecom top-up request. It keeps the amount, currency and reference the request
 * was sent with, so the request can be repeated. On failure it hands the error to the fragment's
 * handleUnknownError with a StripeTopUpAction. On a response it passes the response, the
 * fragment's requestBuilder, a StripeTopUpAction2 and the add-money button to
 * handleResponseWithNavigation. Both actions call submitTelecomsTopUp with the stored values.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.wallet.addMoney.AddStripeMoneyFragment;
import app.common.util.HesabEncryptor;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import android.util.Log;

public class StripeTopUpCallback implements Callback<HesabResponseBody> {
	public final AddStripeMoneyFragment fragment;
	public final String amount;
	public final String currency;
	public final String reference;

	public StripeTopUpCallback(final AddStripeMoneyFragment fragment2, final String amount2, final String currency2, final String reference2) {
		super();
		this.fragment = fragment2;
		this.amount = amount2;
		this.currency = currency2;
		this.reference = reference2;
	}

	@Override
	public void onFailure(Call<HesabResponseBody> call, Throwable e) {
		Log.i("StripeAddMoney", "Fail topUp");
		final String string = this.amount;
		final String string2 = this.currency;
		final String string3 = this.reference;
		// A new action is built for each call and points back to this callback, through which it
		// reaches the fragment.
		this.fragment.handleUnknownError(e, new StripeTopUpAction(this, string, string2, string3));
	}

	@Override
	public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
		Log.i("StripeAddMoney", "topUp");
		final HesabEncryptor encryptor = this.fragment.requestBuilder;
		final String string = this.amount;
		final String string2 = this.currency;
		final String string3 = this.reference;

		// requestBuilder is passed as the HesabEncryptor the fragment's handler works with.
		this.fragment.handleResponseWithNavigation(response, encryptor, new StripeTopUpAction2(this, string, string2, string3), this.fragment.binding.btnAddStripeMoney);
	}
}
