package app.payBills.listeners;

import af.hesab.app.model.Account;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.payBills.PaySingleTagBillFragment;

/**
 * Handles the reply to the tag bill payment request.
 */
public class PaySingleTagBillPayCallback implements t.f_2<HesabResponseBody> {
    public final PaySingleTagBillFragment fragment;
    public final Account account;

    @Override
    public void f(t.d_2<HesabResponseBody> apiCall,
                  t.a0<HesabResponseBody> apiResponse) {
        // Both paths hand on listeners built from this callback and the same account object, so
        // any follow-up step acts on that account.
        fragment.handleResponseWithNavigation(apiResponse, fragment.cryptoHelper, new SingleTagBillConfirmListener(this, account),
                fragment.binding.rootView);
    }

    @Override
    public void g(t.d_2<HesabResponseBody> apiCall, Throwable th) {
        fragment.handleUnknownError(th, new SingleTagBillPaymentListener(this, account));
    }

    public PaySingleTagBillPayCallback(PaySingleTagBillFragment fragment, Account account) {
        this.fragment = fragment;
        this.account = account;
    }
}
