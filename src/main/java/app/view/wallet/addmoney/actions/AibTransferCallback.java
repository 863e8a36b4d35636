/*
 * Retrofit callback for an AIB transfer request that hands both outcomes back to the fragment. A
 * response goes to handleResponseWithNavigation together with the fragment's cryptoHelper, an
 * AibTopUpAction and the root view. A failure goes to handleUnknownError with an AibTopUpAction2.
 * Both actions are built from this callback and the three captured values.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;

public class AibTransferCallback implements retrofit2.Callback<HesabResponseBody> {
    public final AddAibMoneyFragment fragment;
    /**
     * The three strings are never read here. They are only carried into the retry action objects.
     */
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    public AibTransferCallback(AddAibMoneyFragment fragment, String firstValue, String secondValue, String thirdValue) {
        this.fragment = fragment;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public void onResponse(retrofit2.Call<HesabResponseBody> call, retrofit2.Response<HesabResponseBody> response) {
        fragment.handleResponseWithNavigation(response, fragment.cryptoHelper, new AibTopUpAction(this, firstValue, secondValue, thirdValue), fragment.binding.getRoot());
    }

    @Override
    public void onFailure(retrofit2.Call<HesabResponseBody> call, Throwable error) {
        fragment.handleUnknownError(error, new AibTopUpAction2(this, firstValue, secondValue, thirdValue));
    }
}
