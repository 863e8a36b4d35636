// Stand-in for play-services-cloud-messaging's Rpc (Google Play services' token request; the served class is dropped by libs/unpack.sh).
package com.google.android.gms.cloudmessaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

/**
 * Stand-in for play-services-cloud-messaging's Rpc, through which firebase-iid and firebase-messaging
 * ask Google Play services (and so Google's messaging service, which cannot be had here) for a
 * registration token. libs/unpack.sh drops the served Rpc. A token request (sender, scope and the
 * installation id "appid") is answered with the token made on this device for them, kept in its
 * preferences so that every request for them gets the same one; a delete request forgets the
 * installation's tokens and answers "unregistered".
 */
public class Rpc {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final SharedPreferences tokens;

    public Rpc(Context context) {
        tokens = context.getApplicationContext().getSharedPreferences("RpcStandIn.tokens", 0);
    }

    public Task<Bundle> send(Bundle request) {
        String appId = request.getString("appid", "");
        Bundle reply = new Bundle();
        synchronized (RANDOM) {
            if (request.containsKey("delete") || request.containsKey("iid-operation")) {
                SharedPreferences.Editor editor = tokens.edit();
                for (String key : tokens.getAll().keySet()) {
                    if (key.startsWith(appId + "|")) editor.remove(key);
                }
                editor.commit();
                reply.putString("unregistered", appId);
                return Tasks.forResult(reply);
            }
            String key = appId + "|" + request.getString("sender") + "|" + request.getString("scope");
            String token = tokens.getString(key, null);
            if (token == null) {
                byte[] bytes = new byte[104];
                RANDOM.nextBytes(bytes);
                token = appId + ":APA91b" + Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                tokens.edit().putString(key, token).commit();
            }
            reply.putString("registration_id", token);
        }
        return Tasks.forResult(reply);
    }
}
