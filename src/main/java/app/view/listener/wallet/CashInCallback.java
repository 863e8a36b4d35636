/*
 * Retrofit callback for the cash-in confirmation. Transport failures go to the fragment's network
 * error handler. Every response, succeeded or not, goes to handleResponseQuietly along with the
 * fragment's request factory and root view.
 */
package app.view.listener.wallet;

import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.wallet.CashInFragment;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class CashInCallback implements Callback<HesabResponseBody> {
    public final CashInFragment fragment;

    public CashInCallback(CashInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<HesabResponseBody> call, Throwable t) {
        fragment.handleNetworkError(t);
    }

    @Override
    public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
        fragment.handleResponseQuietly(response, fragment.requestFactory, fragment.binding.getRoot());
    }
}
