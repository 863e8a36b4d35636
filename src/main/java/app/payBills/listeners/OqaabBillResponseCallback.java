/*
 * Retrofit callback for the Oqaab bill request. Any received response, successful or not, goes to
 * the fragment's parseResponse together with its cryptoHelper, while a transport failure goes to
 * handleNetworkError.
 */
package app.payBills.listeners;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.payBills.PayOqaabBillFragment;

public class OqaabBillResponseCallback implements Callback<HesabResponseBody> {
    /**
     * Fragment that receives every outcome; the callback keeps no state of its own.
     */
    public final PayOqaabBillFragment fragment;

    public OqaabBillResponseCallback(PayOqaabBillFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<HesabResponseBody> apiCall, Response<HesabResponseBody> apiResponse) {
        PayOqaabBillFragment fragment1 = this.fragment;
        fragment1.parseResponse(apiResponse, fragment1.cryptoHelper);
    }

    @Override
    public void onFailure(Call<HesabResponseBody> apiCall, Throwable th) {
        fragment.handleNetworkError(th);
    }
}
