/*
 * Reads the optional "qrCode" string from a navigation Bundle into a map and gives value-based
 * equality, hashing and printing over that entry. fromBundle fills the map, and getQrCode, equals,
 * hashCode and toString all read the same key.
 */
package app.view.listener.wallet;

import android.os.Bundle;


import java.util.HashMap;

public class AssignQrFragmentArgs {

    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static AssignQrFragmentArgs fromBundle(Bundle bundle) {
        AssignQrFragmentArgs __result = new AssignQrFragmentArgs();
        // Sets this class's loader on the bundle before any value is read from it.
        bundle.setClassLoader(AssignQrFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("qrCode")) {
            String qrCode;
            qrCode = bundle.getString("qrCode");
            __result.arguments.put("qrCode", qrCode);
        } else {
            // A missing key still stores null, so after fromBundle containsKey is true either way
            // and getQrCode returns null.
            __result.arguments.put("qrCode", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getQrCode() {
        return (String) arguments.get("qrCode");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || AssignQrFragmentArgs.class != object.getClass()) {
            return false;
        }
        AssignQrFragmentArgs that = (AssignQrFragmentArgs) object;
        // Two instances differ if only one holds the key, even when both values read as null.
        if (arguments.containsKey("qrCode") != that.arguments.containsKey("qrCode")) {
            return false;
        }
        if (getQrCode() != null ? !getQrCode().equals(that.getQrCode()) : that.getQrCode() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only the value feeds the hash, so a null qrCode gives 31*1+0 = 31, the same for every
        // equal instance.
        result = 31 * result + (getQrCode() != null ? getQrCode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("AssignQRFragmentArgs{qrCode=").append(getQrCode()).append("}").toString();
    }
}
