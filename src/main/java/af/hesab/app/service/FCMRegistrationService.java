/*
 * Background service that uploads this device's Firebase messaging token through the API built by
 * HesabApiFactory. onCreate reads the token from the default FirebaseApp's instance ID and
 * prepares the preference store and the encryptor. onHandleIntent then runs on the IntentService
 * worker thread, where it builds a small JSON body, encrypts it and enqueues an updateFcmToken
 * call whose result goes to ResponseCallback. The service is started from
 * HesabFirebaseMessagingService.onNewToken.
 */
package af.hesab.app.service;

import org.json.JSONException;
import org.json.JSONObject;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import app.service.callback.ResponseCallback;
import app.network2.HesabApiFactory;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;


public class FCMRegistrationService extends IntentService {

    public String fcmToken;
    public FirebaseInstanceId instanceId;
    public static final String TAG = FCMRegistrationService.class.getSimpleName();
    public PreferenceStore sessionStore;
    public HesabEncryptor sessionHelper;

    public FCMRegistrationService() {
        // The name passed to IntentService is used for its worker thread.
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        sessionStore = new PreferenceStore(this);
        instanceId = FirebaseInstanceId.getInstance(FirebaseApp.getInstance());
        // The token is read once each time the service is created; if it is not yet available it
        // stays null, and onHandleIntent then only logs.
        fcmToken = instanceId.getToken();
        if (sessionHelper == null) {
            sessionHelper = new HesabEncryptor(this);
        }

        Log.d(TAG, "FCM_TOKEN: [redacted]");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Log.d(TAG, "onHandleIntent");
        // Upload happens only when a secondary token is already stored, so nothing is sent while
        // that value is empty.
        if (!sessionStore.getSecondaryToken().isEmpty()) {
            if (sessionStore == null) {
                sessionStore = new PreferenceStore(this);
            }
            if (fcmToken == null || fcmToken.isEmpty()) {
                Log.d(TAG, "FCMisNull");
            } else {
                Log.d(TAG, "callUpdateFCM");
                JSONObject fcmRequestBody = new JSONObject();
                // A JSONException from put is only logged; the body is still sent with whatever
                // fields were added before the failure.
                try {
                    fcmRequestBody.put("type", "2");
                    fcmRequestBody.put("fcm_token", fcmToken);
                } catch (JSONException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
                String requestBodyString = fcmRequestBody.toString();
                // The call sends the stored encrypted payload and the encrypted JSON string as
                // separate arguments, and it is enqueued asynchronously, so this method returns
                // before any response arrives.
                HesabApiFactory.getInstance().createApi(this)
                        .updateFcmToken(sessionStore.getEncryptedPayload(), sessionHelper.encrypt(requestBodyString))
                        .enqueue(new ResponseCallback(this));
            }
        }
    }
}
