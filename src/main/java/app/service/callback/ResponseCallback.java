/*
 * A Retrofit callback for HesabResponseBody calls that only writes debug logs under
 * FCMRegistrationService's tag. It logs the call and the throwable on failure and the body on
 * response; the constructor ignores its argument.
 */
package app.service.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.service.FCMRegistrationService;

import android.util.Log;


public class ResponseCallback implements Callback<HesabResponseBody> {

    public ResponseCallback(FCMRegistrationService fcmRegistrationService) {
    }

    @Override
    public void onFailure(Call<HesabResponseBody> call, Throwable t) {
        Log.d(FCMRegistrationService.TAG, "Rsp_Error1:" + call.toString());
        Log.d(FCMRegistrationService.TAG, "Rsp_Error2:" + t.toString());
    }

    @Override
    public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
        // Retrofit's body() is null for non-2xx replies, so an error reply logs "Rsp:null".
        HesabResponseBody data = response.body();
        Log.d(FCMRegistrationService.TAG, "Rsp:" + data);
    }
}
