/*
 * Handles the server reply that starts a card payment. The fragment's parseResponse reads the
 * response using its requestBuilder, and a non-empty result is parsed as JSON. Its client_secret
 * field and the card input's payment method parameters then go to Stripe's confirmPayment. A
 * transport failure only hides the progress dialog and logs; a JSON error hides the dialog and
 * shows a failure toast.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.R;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.wallet.addMoney.AddStripeMoneyFragment;
import app.util.AppUtils;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import org.json.JSONException;
import org.json.JSONObject;

import android.util.Log;
import android.widget.Toast;

import com.stripe.android.model.ConfirmPaymentIntentParams;

public class StripePaymentCallback implements Callback<HesabResponseBody> {
	public final AddStripeMoneyFragment fragment;

	public StripePaymentCallback(final AddStripeMoneyFragment fragment2) {
		super();
		this.fragment = fragment2;
	}

	@Override
	public void onFailure(Call<HesabResponseBody> call, Throwable e) {
		this.fragment.hideProgressDialog();
		Log.d("StripeAddMoney", "Rsp_Error1:" + call.toString());
		Log.d("StripeAddMoney", "Rsp_Error2:" + e.toString());
	}

	@Override
	public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
		String decryptedData = this.fragment.parseResponse(response, this.fragment.requestBuilder);

		// An empty result from parseResponse ends handling here, with no further UI change from
		// this callback.
		if (!decryptedData.isEmpty()) {
			// The progress dialog is shown again for the confirmation step. Within this method it
			// is hidden again only on the JSON error path.
			fragment.showProgressDialog();

			// The decrypted response carries the payment client secret, so its content is not logged
			Log.d("StripeAddMoney", "RspClient: received");

			try {
				final JSONObject object = new JSONObject(decryptedData);
				

				// JSONObject.get throws JSONException when client_secret is missing, so that case
				// also ends in the catch below.
				fragment.stripe.confirmPayment(fragment, ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(fragment.cardInput.getPaymentMethodCreateParams(), object.get("client_secret").toString()));
			} catch (final JSONException e) {
				fragment.hideProgressDialog();
				AppUtils.showErrorToastTop(fragment.requireContext(), fragment.resources.getString(R.string.failed), Toast.LENGTH_LONG);
				e.printStackTrace();
			}
		}
	}
}
