/*
 * Holds the navigation arguments for the add-store screen, whose only argument, billCategories, is
 * required. fromBundle reads it from a Bundle into the arguments map and fails fast if it is
 * missing or null. The getter, equals, hashCode and toString all read back from that map.
 */
package app.fenneRen.listeners;

import af.hesab.app.model.BillCategories;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class AddStoreFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static AddStoreFragmentArgs fromBundle(Bundle bundle) {
        AddStoreFragmentArgs __result = new AddStoreFragmentArgs();
        // The bundle needs the app's class loader to rebuild the BillCategories object it carries;
        // without it the get below can fail to unmarshal the value.
        bundle.setClassLoader(AddStoreFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("billCategories")) {
            // This run-time type test decides whether BillCategories can be carried in a Bundle at
            // all; if it is neither Parcelable nor Serializable, the read is refused with
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(BillCategories.class) || Serializable.class.isAssignableFrom(BillCategories.class)) {
                BillCategories billCategories = (BillCategories) bundle.get("billCategories");
                if (billCategories == null) {
                    throw new IllegalArgumentException("Argument \"billCategories\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("billCategories", billCategories);
            } else {
                throw new UnsupportedOperationException(BillCategories.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"billCategories\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public BillCategories getBillCategories() {
        return (BillCategories) arguments.get("billCategories");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddStoreFragmentArgs that = (AddStoreFragmentArgs) object;
        if (arguments.containsKey("billCategories") != that.arguments.containsKey("billCategories")) {
            return false;
        }
        if (getBillCategories() != null ? !getBillCategories().equals(that.getBillCategories()) : that.getBillCategories() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With no billCategories this gives 31 * 1 + 0 = 31; otherwise it gives 31 plus the
        // categories' own hash.
        result = 31 * result + (getBillCategories() != null ? getBillCategories().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AddStoreFragmentArgs{"
                + "billCategories=" + getBillCategories()
                + "}";
    }
}
