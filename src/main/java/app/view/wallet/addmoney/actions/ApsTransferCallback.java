/*
 * Retrofit callback for an APS transfer request. A response goes to the fragment's handleResponse
 * with its cryptoHelper and an ApsConfirmAction that captures this callback and both values. A
 * failure hides the fragment's progress dialog and passes the error to handleNetworkError, and no
 * retry action is built on that path.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.wallet.addMoney.AddApsMoneyFragment;

public class ApsTransferCallback implements retrofit2.Callback<HesabResponseBody> {
    public final AddApsMoneyFragment fragment;
    public final String firstValue;
    public final String secondValue;

    public ApsTransferCallback(AddApsMoneyFragment fragment, String firstValue, String secondValue) {
        this.fragment = fragment;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void onResponse(retrofit2.Call<HesabResponseBody> call, retrofit2.Response<HesabResponseBody> response) {
        fragment.handleResponse(response, fragment.cryptoHelper, new ApsConfirmAction(this, firstValue, secondValue));
    }

    @Override
    public void onFailure(retrofit2.Call<HesabResponseBody> call, Throwable error) {
        fragment.hideProgressDialog();
        fragment.handleNetworkError(error);
    }
}
