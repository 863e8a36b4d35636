package app.service.callback;

import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.service.FCMRegistrationService;

import android.util.Log;

import t.a0;
import t.d_2;
import t.f_2;

public class ResponseCallback implements f_2<HesabResponseBody> {

    public ResponseCallback(FCMRegistrationService fcmRegistrationService) {
    }

    @Override
    public void g(d_2<HesabResponseBody> call, Throwable t) {
        Log.d(FCMRegistrationService.TAG, "Rsp_Error1:" + call.toString());
        Log.d(FCMRegistrationService.TAG, "Rsp_Error2:" + t.toString());
    }

    @Override
    public void f(d_2<HesabResponseBody> call, a0<HesabResponseBody> response) {
        HesabResponseBody data = response.b;
        Log.d(FCMRegistrationService.TAG, "Rsp:" + data.toString());
    }
}
