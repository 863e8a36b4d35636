package app.network2;

import af.hesab.app.R;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.client.core.network.ApiService;
import app.common.util.PreferenceStore;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the wallet API (ApiService) and the sign-on service (SsoApiService) on one base URL.
 * The base URL is a setting: the system property "hesab.api.url" when set, else the string
 * resource R.string.hesab_api_url (http://127.0.0.1:8650/, where the stand-in answers when started
 * on port 8650; runs and tests start it on a free port and set the property).
 * Image and QR-code addresses are built on the same URL (getBaseUrl).
 */
public class HesabApiFactory {

    public static final String BASE_URL_PROPERTY = "hesab.api.url";

    private static HesabApiFactory instance;

    private Retrofit retrofit;

    public static synchronized HesabApiFactory getInstance() {
        if (instance == null) {
            instance = new HesabApiFactory();
        }
        return instance;
    }

    /**
     * The base URL setting, always ending in "/".
     */
    public static String getBaseUrl(Context context) {
        String url = System.getProperty(BASE_URL_PROPERTY, context.getString(R.string.hesab_api_url));
        return url.endsWith("/") ? url : url + "/";
    }

    public synchronized ApiService createApi(Context context) {
        return retrofit(context).create(ApiService.class);
    }

    public ApiService getApi(Context context) {
        return createApi(context);
    }

    public ApiService getService(Context context) {
        return createApi(context);
    }

    public ApiService getApiService(Context context) {
        return createApi(context);
    }

    public synchronized SsoApiService getSsoService(Context context) {
        return retrofit(context).create(SsoApiService.class);
    }

    /**
     * Built again when the base-URL setting changes. Every request carries the stored access
     * token as "Authorization: Bearer" unless the call sets its own. Callbacks run on the main
     * thread, as Retrofit's Android default does, also where Retrofit does not detect Android.
     */
    private Retrofit retrofit(Context context) {
        String baseUrl = getBaseUrl(context);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            PreferenceStore preferences = new PreferenceStore(context.getApplicationContext());
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(100, TimeUnit.SECONDS)
                    .readTimeout(100, TimeUnit.SECONDS)
                    .writeTimeout(100, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String token = preferences.getSecondaryToken();
                        if (request.header("Authorization") == null && !token.isEmpty()) {
                            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                        }
                        return chain.proceed(request);
                    })
                    .addInterceptor(loggingInterceptor)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
