// Stand-in for firebase-installations' FirebaseInstallations (the Firebase Installations server cannot be had here).
package com.google.firebase.installations;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.internal.FidListenerHandle;

import java.security.SecureRandom;

/**
 * Stand-in for firebase-installations (its Firebase Installations server cannot be had here): the
 * FirebaseInstallationsApi that firebase-iid asks for the installation id (FID) and its auth token.
 * The FID is made on this device once and kept in its preferences; the auth token is made here too,
 * valid for an hour. Registered by FirebaseInstallationsRegistrar.
 */
public class FirebaseInstallations implements FirebaseInstallationsApi {
    private static final long TOKEN_LIFE_MS = 60 * 60 * 1000L;
    private final SecureRandom random = new SecureRandom();
    private final SharedPreferences prefs;
    private InstallationTokenResult token;

    FirebaseInstallations(FirebaseApp app) {
        prefs = app.getApplicationContext().getSharedPreferences("FirebaseInstallationsStandIn." + app.getPersistenceKey(), 0);
    }

    @Override
    public synchronized Task<String> getId() {
        String fid = prefs.getString("fid", null);
        if (fid == null) {
            // 22 characters of base64url from 17 bytes, the first four bits 0111 (a FID starts with c, d, e or f)
            byte[] bytes = new byte[17];
            random.nextBytes(bytes);
            bytes[0] = (byte) (0x70 | (bytes[0] & 0x0f));
            fid = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING).substring(0, 22);
            prefs.edit().putString("fid", fid).commit();
        }
        return Tasks.forResult(fid);
    }

    @Override
    public synchronized Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        long now = System.currentTimeMillis();
        if (forceRefresh || token == null || token.getTokenExpirationTimestamp() <= now) {
            byte[] bytes = new byte[32];
            random.nextBytes(bytes);
            token = InstallationTokenResult.builder()
                    .setToken(Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING))
                    .setTokenCreationTimestamp(now)
                    .setTokenExpirationTimestamp(now + TOKEN_LIFE_MS)
                    .build();
        }
        return Tasks.forResult(token);
    }

    @Override
    public synchronized Task<Void> delete() {
        prefs.edit().clear().commit();
        token = null;
        return Tasks.forResult(null);
    }

    @Override
    public FidListenerHandle registerFidListener(FidListener listener) {
        // The FID changes only on delete, which the app never calls.
        return () -> { };
    }
}
