package app.transfer.listeners;

import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.transfer.TransferByQrFragment;

import t.a0;
import t.d_2;
import t.f_2;

/**
 * Sends a QR transfer reply or network failure back to the fragment that started the request.
 */
public class TransferByQrCallback implements f_2<HesabResponseBody> {
    public final TransferByQrFragment fragment;

    public TransferByQrCallback(TransferByQrFragment transferByQrFragment) {
        this.fragment = transferByQrFragment;
    }

    @Override
    public void f(d_2<HesabResponseBody> call, a0<HesabResponseBody> response) {
        TransferByQrFragment transferByQrFragment = this.fragment;
        transferByQrFragment.handleResponseQuietly(response, transferByQrFragment.progressDialog3, transferByQrFragment.binding.progressBar);
    }

    @Override
    public void g(d_2<HesabResponseBody> call, Throwable throwable) {
        this.fragment.handleNetworkError(throwable);
    }
}
