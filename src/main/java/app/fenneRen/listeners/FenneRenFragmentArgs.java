/*
 * Reads a destination's storeCategory argument from its Bundle and holds it in a values map.
 * fromBundle requires the key and a non-null BillCategory, throwing IllegalArgumentException
 * otherwise. equals, hashCode and toString are all based on that single value.
 */
package app.fenneRen.listeners;

import af.hesab.app.model.BillCategories;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class FenneRenFragmentArgs {
    public final HashMap values = new HashMap();

    public static FenneRenFragmentArgs fromBundle(Bundle bundle) {
        FenneRenFragmentArgs fenneRenFragmentArgs = new FenneRenFragmentArgs();
        // The class loader is set before reading so the Bundle can restore the app's BillCategory
        // class.
        bundle.setClassLoader(FenneRenFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("storeCategory")) {
            BillCategories.BillCategory billCategory;
            // This is a test on the class, not the value. If BillCategory were neither Parcelable
            // nor Serializable, every call with the key present would throw here.
            if (Parcelable.class.isAssignableFrom(BillCategories.BillCategory.class) || Serializable.class.isAssignableFrom(BillCategories.BillCategory.class)) {
                billCategory = (BillCategories.BillCategory) bundle.get("storeCategory");
            } else {
                throw new UnsupportedOperationException(BillCategories.BillCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key mapped to null is rejected just like a missing key, so a returned instance
            // always holds a non-null category.
            if (billCategory != null) {
                fenneRenFragmentArgs.values.put("storeCategory", billCategory);
            } else {
                throw new IllegalArgumentException("Argument \"storeCategory\" is marked as non-null but was passed a null value.");
            }
            return fenneRenFragmentArgs;
        }
        // Only a Bundle without storeCategory reaches this line, because the sole return sits
        // inside the key check.
        throw new IllegalArgumentException("Required argument \"storeCategory\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            FenneRenFragmentArgs fenneRenFragmentArgs = (FenneRenFragmentArgs) obj;
            if (this.values.containsKey("storeCategory") != fenneRenFragmentArgs.values.containsKey("storeCategory")) {
                return false;
            }
            return getStoreCategory() == null ? fenneRenFragmentArgs.getStoreCategory() == null : getStoreCategory().equals(fenneRenFragmentArgs.getStoreCategory());
        }
        return false;
    }

    public BillCategories.BillCategory getStoreCategory() {
        return (BillCategories.BillCategory) this.values.get("storeCategory");
    }

    @Override
    public int hashCode() {
        // No action id is mixed in here. A null category gives 31; otherwise the result is 31 plus
        // the category's hashCode.
        return 31 + (getStoreCategory() != null ? getStoreCategory().hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("FenneRenFragmentArgs{storeCategory=");
        stringBuilder.append(getStoreCategory());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
