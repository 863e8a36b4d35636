/*
 * Reads the single required argument of the AIB confirmation screen, an AIBData object, out of a
 * Bundle. fromBundle throws IllegalArgumentException when the key is missing or maps to null, so
 * an instance built there always holds a non-null value. equals, hashCode and toString are all
 * based on that value.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.AIBData;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class AibConfirmationFragmentArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static AibConfirmationFragmentArgs fromBundle(Bundle bundle) {
        AibConfirmationFragmentArgs __result = new AibConfirmationFragmentArgs();
        // The app class loader is needed for the bundle to recreate the AIBData object.
        bundle.setClassLoader(AibConfirmationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("aibData")) {
            AIBData aibData;
            // Checked against the class, so it has the same outcome on every call: either it
            // always passes or every present value fails with UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(AIBData.class) || Serializable.class.isAssignableFrom(AIBData.class)) {
                aibData = (AIBData) bundle.get("aibData");
            } else {
                throw new UnsupportedOperationException(AIBData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that exists but maps to null is rejected just like a missing key.
            if (aibData == null) {
                throw new IllegalArgumentException("Argument \"aibData\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("aibData", aibData);
        } else {
            throw new IllegalArgumentException("Required argument \"aibData\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public AIBData getAibData() {
        return (AIBData) arguments.get("aibData");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || AibConfirmationFragmentArgs.class != object.getClass()) {
            return false;
        }
        AibConfirmationFragmentArgs that = (AibConfirmationFragmentArgs) object;
        if (arguments.containsKey("aibData") != that.arguments.containsKey("aibData")) {
            return false;
        }
        if (getAibData() != null ? !getAibData().equals(that.getAibData()) : that.getAibData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The result is 31 × 1 plus the data's hash code, that is 31 + aibData.hashCode(), or 31
        // when the value is null.
        result = 31 * result + (getAibData() != null ? getAibData().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AibConfirmationFragmentArgs{"
                + "aibData=" + getAibData()
                + "}";
    }
}
