/*
 * Passes a payment response to the fragment's handleResponseQuietly together with its encryptor
 * and root view, and passes a failed call to handleNetworkError. Its handling is line for line the
 * same as PaymentResultCallback, so the two differ only by type.
 */
package app.fenneRen.listeners;

import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.fenneRen.PaySingleStoreFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentResultFallbackCallback implements Callback<HesabResponseBody> {
    public final PaySingleStoreFragment fragment;

    public PaymentResultFallbackCallback(PaySingleStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
        PaySingleStoreFragment fragment = this.fragment;
        fragment.handleResponseQuietly(response, fragment.hesabEncryptor, fragment.binding.getRoot());
    }

    @Override
    public void onFailure(Call<HesabResponseBody> call, Throwable t) {
        fragment.handleNetworkError(t);
    }
}
