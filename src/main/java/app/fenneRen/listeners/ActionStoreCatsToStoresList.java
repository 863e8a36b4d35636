/*
 * Navigation directions for the actionStoreCatsToStoresList action, carrying a required
 * BillCategories.BillCategory under the key storeCategory. The value is checked for null at
 * construction, kept in the values map, and written to a Bundle by getArguments. equals and
 * hashCode compare only that one argument, so directions built from equal categories are
 * interchangeable.
 */
package app.fenneRen.listeners;

import androidx.navigation.NavDirections;
import af.hesab.app.R;
import af.hesab.app.model.BillCategories;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class ActionStoreCatsToStoresList implements NavDirections {
    /**
     * Argument store keyed by name. The constructor fills storeCategory, and every other method
     * reads it by that key.
     */
    public final HashMap values = new HashMap();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            ActionStoreCatsToStoresList actionStoreCatsToStoresList = (ActionStoreCatsToStoresList) obj;
            // An instance lacking the key is never equal to one that has it, even though both
            // getters would return null.
            if (this.values.containsKey("storeCategory") != actionStoreCatsToStoresList.values.containsKey("storeCategory")) {
                return false;
            }
            return getStoreCategory() == null ? actionStoreCatsToStoresList.getStoreCategory() == null : getStoreCategory().equals(actionStoreCatsToStoresList.getStoreCategory());
        }
        return false;
    }

    @Override
    public int getActionId() {
        return R.id.actionStoreCatsToStoresList;
    }

    public BillCategories.BillCategory getStoreCategory() {
        return (BillCategories.BillCategory) this.values.get("storeCategory");
    }

    @Override
    public int hashCode() {
        // Example: a null category gives (0 + 31) * 31 = 961 plus the action id; otherwise the
        // category's hashCode replaces the 0 before the multiply.
        return (((getStoreCategory() != null ? getStoreCategory().hashCode() : 0) + 31) * 31) + R.id.actionStoreCatsToStoresList;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("storeCategory")) {
            BillCategories.BillCategory billCategory = (BillCategories.BillCategory) this.values.get("storeCategory");
            // Null goes through putParcelable whatever the class. A non-null value uses Parcelable
            // if BillCategory implements it, else Serializable, and otherwise throws.
            if (Parcelable.class.isAssignableFrom(BillCategories.BillCategory.class) || billCategory == null) {
                bundle.putParcelable("storeCategory", (Parcelable) Parcelable.class.cast(billCategory));
            } else if (Serializable.class.isAssignableFrom(BillCategories.BillCategory.class)) {
                bundle.putSerializable("storeCategory", (Serializable) Serializable.class.cast(billCategory));
            } else {
                throw new UnsupportedOperationException(BillCategories.BillCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionStoreCatsToStoresList(actionId=");
        sb.append(R.id.actionStoreCatsToStoresList);
        sb.append("){storeCategory=");
        sb.append(getStoreCategory());
        sb.append("}");
        return sb.toString();
    }

    /**
     * The NoArgs parameter is unused and only tells this constructor apart. Passing null throws
     * IllegalArgumentException, so storeCategory is always present afterwards.
     */
    public ActionStoreCatsToStoresList(BillCategories.BillCategory billCategory, NoArgs noArgs) {
        if (billCategory != null) {
            this.values.put("storeCategory", billCategory);
            return;
        }
        throw new IllegalArgumentException("Argument \"storeCategory\" is marked as non-null but was passed a null value.");
    }
}
