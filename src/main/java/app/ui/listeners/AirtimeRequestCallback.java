/*
 * Retrofit callback for an airtime request that passes both outcomes to the fragment. A received
 * response, whatever its HTTP status, goes to handleResponseWithNavigation along with the
 * fragment's encryptor, root view and a retry action. A call that failed without a response goes
 * to handleUnknownError with its own retry action. Both retries reuse the requestId and requestTag
 * given at construction.
 */
package app.ui.listeners;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.BuyAirtimeFragment;

/**
 * Receives response of airtime request.
 */
public class AirtimeRequestCallback implements Callback<HesabResponseBody> {

    public final BuyAirtimeFragment fragment;
    public final String requestId;
    public final String requestTag;

    public AirtimeRequestCallback(BuyAirtimeFragment fragment, String requestId, String requestTag) {
        this.fragment = fragment;
        this.requestId = requestId;
        this.requestTag = requestTag;
    }

    @Override
    public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
        this.fragment.handleResponseWithNavigation(response, this.fragment.encryptor, new AirtimeAibRetryAction(this, this.requestId, this.requestTag), this.fragment.binding.getRoot());
    }

    @Override
    public void onFailure(Call<HesabResponseBody> call, Throwable throwable) {
        this.fragment.handleUnknownError(throwable, new AirtimeErrorRetryAction(this, this.requestId, this.requestTag));
    }
}
