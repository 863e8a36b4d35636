package app.view.wallet.addmoney.actions;

import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;

/**
 * Keeps the three request values so that both retry actions can resend the same transfer.
 */
public class AibTransferCallback implements t.f_2<HesabResponseBody> {
    public final AddAibMoneyFragment fragment;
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
    public void f(t.d_2<HesabResponseBody> call, t.a0<HesabResponseBody> response) {
        // Response handling, including navigation from binding.root, is left to the fragment. The
        // retry action is bound to the same three values.
        fragment.handleResponseWithNavigation(response, fragment.cryptoHelper, new AibTopUpAction(this, firstValue, secondValue, thirdValue), fragment.binding.root);
    }

    @Override
    public void g(t.d_2<HesabResponseBody> call, Throwable error) {
        fragment.handleUnknownError(error, new AibTopUpFailureAction(this, firstValue, secondValue, thirdValue));
    }
}
