package app.client.core.network;

import af.hesab.app.model.ProfileSSO;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.network.models.app.LoginRB;

import java.util.Map;

import io.reactivex.rxjava3.core.Single;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * The wallet API (HesabApiFactory builds it). Every call sends the RSA-wrapped session key as the
 * "key" header (the first argument) and the access token as "Authorization: Bearer" (added by the
 * factory); encrypted bodies (HesabEncryptor.encrypt) go as the form field "data". The reply is the
 * HesabResponseBody envelope, whose "data" HesabEncryptor.decrypt opens. Paths are relative to the
 * base-URL setting (HesabApiFactory) and are named after what each call does.
 */
public interface ApiService {

    // ---- login and config
    @FormUrlEncoded
    @POST("api/login")
    Call<LoginRB> login(@Field("sso_token") String ssoToken, @Field("phone") String phone);

    @GET("api/fetchConfig")
    Call<HesabResponseBody> fetchConfig(@Header("key") String key);

    @FormUrlEncoded
    @POST("api/updateFcmToken")
    Call<HesabResponseBody> updateFcmToken(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/submitReferral")
    Call<HesabResponseBody> submitReferral(@Header("key") String key, @Field("data") String data);

    @POST("sso/updateProfile")
    Call<ProfileSSO> updateProfile(@Header("Authorization") String bearerSsoToken, @Body MultipartBody body);

    // ---- accounts
    @GET("api/getAvailableAccounts")
    Call<HesabResponseBody> getAvailableAccounts(@Header("key") String key);

    @FormUrlEncoded
    @POST("api/connectAccount")
    Call<HesabResponseBody> connectAccount(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/addBankAccount")
    Call<HesabResponseBody> addBankAccount(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/registerMpaisaWallet")
    Call<HesabResponseBody> registerMpaisaWallet(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/setDefaultAccount")
    Call<HesabResponseBody> setDefaultAccount(@Header("key") String key, @Field("data") String data);

    /** Removes the account in data; the reply is the remaining AccountList. */
    @FormUrlEncoded
    @POST("api/removeAccount")
    Call<HesabResponseBody> getAccountDetails(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/getAccountBalance")
    Call<HesabResponseBody> updateBalance(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/getAccountBalance")
    Call<HesabResponseBody> getAccountBalance(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/changePin")
    Call<HesabResponseBody> changePin(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/assignQrCode")
    Call<HesabResponseBody> assignQrCode(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/sendOtp")
    Call<HesabResponseBody> sendOtp(@Header("key") String key, @Field("data") String data);

    // ---- add money, cash in / out
    @GET("api/getAddMoneyBanks")
    Call<HesabResponseBody> getAddMoneyBanks(@Header("key") String key);

    @FormUrlEncoded
    @POST("api/addMoney")
    Call<HesabResponseBody> addMoney(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/confirmCashIn")
    Call<HesabResponseBody> confirmCashIn(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/cashOut")
    Call<HesabResponseBody> cashOut(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/createStripePaymentIntent")
    Call<HesabResponseBody> createStripePaymentIntent(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/addMoneyByStripe")
    Call<HesabResponseBody> addMoneyByStripe(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/topUpTelecomByStripe")
    Call<HesabResponseBody> topUpTelecomByStripe(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/requestAibPayment")
    Call<HesabResponseBody> requestAibPayment(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/validateAibPayment")
    Call<HesabResponseBody> validateAibPayment(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/aibTopUp")
    Call<HesabResponseBody> aibTopUp(@Header("key") String key, @Field("data") String data);

    /** Airtime bought from an account, with its PIN (the buy-airtime confirm). */
    @FormUrlEncoded
    @POST("api/buyAirtime")
    Call<HesabResponseBody> confirmAirtimePayment(@Header("key") String key, @Field("data") String data);

    // ---- transfers
    @FormUrlEncoded
    @POST("api/transfer")
    Call<HesabResponseBody> transfer(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/transferByQr")
    Call<HesabResponseBody> transferByQr(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/mposTransfer")
    Call<HesabResponseBody> doMPosTransfer(@Header("key") String key, @Field("data") String data);

    // ---- bills
    @GET("api/getBillCategories")
    Call<HesabResponseBody> fetchCategories(@Header("key") String key);

    @GET("api/getAssociatedBills")
    Call<HesabResponseBody> fetchAssociatedBills(@Header("key") String key);

    /** With no category: the organizations that take donations. */
    @GET("api/getBillOrganizations")
    Call<HesabResponseBody> getBillOrganizations(@Header("key") String key);

    /** The category id goes as the same query value, whether the caller holds it as text or number. */
    @GET("api/getBillOrganizations")
    Call<HesabResponseBody> getBillOrganizations(@Header("key") String key, @Query("category_id") String categoryId);

    @GET("api/getBillOrganizations")
    Call<HesabResponseBody> getBillOrganizations(@Header("key") String key, @Query("category_id") int categoryId);

    @GET("api/getOrganizationAccounts")
    Call<HesabResponseBody> getBillOrganizationAccounts(@Header("key") String key, @Query("organization_id") int organizationId);

    @GET("api/getOrganizationAccounts")
    Call<HesabResponseBody> getOrganizationAccounts(@Header("key") String key, @Query("organization_id") int organizationId);

    @FormUrlEncoded
    @POST("api/payBrishnaBill")
    Call<HesabResponseBody> payBrishnaBill(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/getOqabSubscription")
    Call<HesabResponseBody> getOqabSubscription(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/payOqaabBill")
    Call<HesabResponseBody> payOqaabBill(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/payTagBill")
    Call<HesabResponseBody> payTagBill(@Header("key") String key, @Field("data") String data);

    @GET("api/getTaxBillTypes")
    Call<HesabResponseBody> getTaxBillTypes(@Header("key") String key);

    @FormUrlEncoded
    @POST("api/getTaxBillDetails")
    Call<HesabResponseBody> getTaxBillDetails(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/payTaxBill")
    Call<HesabResponseBody> payTaxBill(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/donate")
    Call<HesabResponseBody> donate(@Header("key") String key, @Field("data") String data);

    // ---- stores
    @GET("api/getStoreCategories")
    Call<HesabResponseBody> getStoreCategories(@Header("key") String key);

    @GET("api/getStoreAccounts")
    Call<HesabResponseBody> getStoreAccounts(@Header("key") String key, @Query("store_id") String storeId);

    /** Looks up the store or account behind a scanned QR code ({"qr_code"}); replies with its AccountList. */
    @FormUrlEncoded
    @POST("api/scanQrCode")
    Call<HesabResponseBody> postEncrypted(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/payStore")
    Call<HesabResponseBody> submitStorePayment(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/payStore")
    Call<HesabResponseBody> fenneRen(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/payStoreByQr")
    Call<HesabResponseBody> submitQrPayment(@Header("key") String key, @Field("data") String data);

    @Multipart
    @POST("api/addStore")
    Call<HesabResponseBody> addStore(@Header("key") String key, @PartMap Map<String, RequestBody> data,
                                     @Part MultipartBody.Part insidePhoto, @Part MultipartBody.Part frontPhoto);

    // ---- history and notifications
    @FormUrlEncoded
    @POST("api/getTransactionHistory")
    Single<HesabResponseBody> getTransactionHistory(@Header("key") String key, @Field("data") String data);

    @GET("api/getNotifications")
    Single<HesabResponseBody> getNotifications(@Header("key") String key, @Query("page") int page);

    @FormUrlEncoded
    @POST("api/payTransaction")
    Call<HesabResponseBody> payTransaction(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/submitPayment")
    Call<HesabResponseBody> submitPayment(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/setFavorite")
    Call<HesabResponseBody> setFavorite(@Header("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/setFavorite")
    Call<HesabResponseBody> updateFavorite(@Header("key") String key, @Field("data") String data);

    /** The receipt image of a transaction. */
    @GET("api/getReceipt")
    Call<ResponseBody> getReceipt(@Header("key") String key, @Query("txn_id") String txnId);
}
