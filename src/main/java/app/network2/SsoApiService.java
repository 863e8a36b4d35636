package app.network2;

import af.hesab.app.network.models.sso.SsoAuthPhoneResBody;
import af.hesab.app.network.models.sso.SsoPhoneAuthReqBody;
import af.hesab.app.network.models.sso.SsoSignOnReqBody;
import af.hesab.app.network.models.sso.SsoSignOnResBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The sign-on service (HesabApiFactory.getSsoService): a one-time code to the phone (authPhone), then
 * the code for an SSO token (signOn), which the wallet API's login takes. Plain JSON bodies.
 */
public interface SsoApiService {
    @POST("sso/authPhone")
    Call<SsoAuthPhoneResBody> authPhone(@Body SsoPhoneAuthReqBody body);

    @POST("sso/signOn")
    Call<SsoSignOnResBody> signOn(@Body SsoSignOnReqBody body, @Query("device_type") int deviceType);
}
