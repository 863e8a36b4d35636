/*
 * Retrofit callback for the QR transfer request that hands both outcomes back to
 * TransferByQrFragment. Any received HTTP response, including unsuccessful statuses, goes to
 * handleResponseQuietly together with the fragment's encryptor and container view. Transport
 * failures go to handleNetworkError.
 */
package app.transfer.listeners;

import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.transfer.TransferByQrFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferByQrCallback implements Callback<HesabResponseBody> {
    public final TransferByQrFragment fragment;

    public TransferByQrCallback(TransferByQrFragment transferByQrFragment) {
        this.fragment = transferByQrFragment;
    }

    @Override
    public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
        TransferByQrFragment transferByQrFragment = this.fragment;
        // The encryptor and the binding's container are read from the fragment when the response
        // arrives, so the binding must still be set at that point.
        transferByQrFragment.handleResponseQuietly(response, transferByQrFragment.encryptor, transferByQrFragment.binding.container);
    }

    @Override
    public void onFailure(Call<HesabResponseBody> call, Throwable throwable) {
        this.fragment.handleNetworkError(throwable);
    }
}
