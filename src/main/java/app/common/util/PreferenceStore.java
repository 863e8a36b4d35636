/*
 * Wraps one SharedPreferences file opened in private mode (0), exposing its editor and getters for
 * the session key, the encrypted key and a secondary token. Each getter returns an empty string
 * when its value is unset.
 */
package app.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    public static final String SPREFS_NM = "3xyRx7U5VN0PQ";

    public static final String ENCRYPTED_KEY = "J2E3Q5GJI412L";
    public static final String SESSION_KEY = "HRx44SH4BQ5GJ";

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences(SPREFS_NM, 0);
        // One editor is created per instance and kept open; callers put values on it and call
        // commit themselves.
        editor = preferences.edit();
    }

    public String getStoredKey() {
        return preferences.getString(SESSION_KEY, "");
    }

    public String getSecondaryToken() {
        return preferences.getString("H9jRx9U8LM6RN", "");
    }

    public String getEncryptedPayload() {
        return preferences.getString(ENCRYPTED_KEY, "");
    }
}
