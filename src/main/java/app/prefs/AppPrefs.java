/*
 * Reads boolean app flags from a SharedPreferences file whose name is built at run time from a
 * table of character codes. The same name also prefixes every key, and both getters return false
 * when a key is absent.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    /**
     * buildPrefix appends each int, in order, as one char.
     */
    public static final int[] keyCodes = {73, 80, 114, 111, 111, 118, 73, 110, 116, 101, 114, 110, 97, 108};
    public final SharedPreferences prefs;

    public AppPrefs(Context context) {
        // MODE_PRIVATE limits access to the file to this app.
        this.prefs = context.getSharedPreferences(buildPrefix(), Context.MODE_PRIVATE);
    }

    // Builds the preferences name from its character codes
    public static String buildPrefix() {
        StringBuilder str = new StringBuilder();
        for (int c : keyCodes) {
            str.append((char) c);
        }
        return str.toString();
    }

    /// DEBUG

    private static final String KEY_DEBUG = "_debugEnabled";

    public boolean isDebugEnabled() {
        // The key is the built prefix followed by the suffix, so changing keyCodes renames both
        // the file and every stored key.
        return prefs.getBoolean(buildPrefix() + KEY_DEBUG, false);
    }


    /// START FLASHING AUTOMATICALLY

    private static final String KEY_FLASH = "_startFlashingAutomatically";

    public boolean isStartFlashingAutomatically() {
        return prefs.getBoolean(buildPrefix() + KEY_FLASH, false);
    }
}
