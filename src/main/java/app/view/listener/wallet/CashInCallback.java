package app.view.listener.wallet;

import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.wallet.CashInFragment;

import t.a0;
import t.d_2;
import t.f_2;

/**
 * Network failures go to the fragment's failure handler. Every response, success or error, goes to
 * the shared transaction handler along with the content view.
 */
public class CashInCallback implements f_2<HesabResponseBody> {
    public final CashInFragment fragment;

    public CashInCallback(CashInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void g(d_2<HesabResponseBody> call, Throwable t) {
        fragment.handleFailure(t);
    }

    @Override
    public void f(d_2<HesabResponseBody> call, a0<HesabResponseBody> response) {
        fragment.handleTransactionResponse(response, fragment.requestFactory, fragment.binding.contentView);
    }
}
