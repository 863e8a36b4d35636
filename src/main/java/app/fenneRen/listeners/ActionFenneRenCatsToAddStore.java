/*
 * Navigation directions for the actionFenneRenCatsToAddStore action, carrying one required
 * BillCategories argument under the key billCategories. The constructor rejects null and stores
 * the value in the values map. getArguments copies it into a Bundle, choosing Parcelable or
 * Serializable storage from the argument's class. equals and hashCode are based on the key's
 * presence and the stored value, so two instances built from equal categories are equal.
 */
package app.fenneRen.listeners;

import androidx.navigation.NavDirections;
import af.hesab.app.R;
import af.hesab.app.model.BillCategories;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class ActionFenneRenCatsToAddStore implements NavDirections {
    /**
     * The constructor puts billCategories here, and getArguments, equals, hashCode and toString
     * read it back by that key.
     */
    public final HashMap values = new HashMap();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            ActionFenneRenCatsToAddStore actionFenneRenCatsToAddStore = (ActionFenneRenCatsToAddStore) obj;
            // Key presence is compared first, so an instance lacking the key never equals one that
            // has it, even when both getters return null.
            if (this.values.containsKey("billCategories") != actionFenneRenCatsToAddStore.values.containsKey("billCategories")) {
                return false;
            }
            return getBillCategories() == null ? actionFenneRenCatsToAddStore.getBillCategories() == null : getBillCategories().equals(actionFenneRenCatsToAddStore.getBillCategories());
        }
        return false;
    }

    @Override
    public int getActionId() {
        return R.id.actionFenneRenCatsToAddStore;
    }

    public BillCategories getBillCategories() {
        return (BillCategories) this.values.get("billCategories");
    }

    @Override
    public int hashCode() {
        // Example: with a null category this is (0 + 31) * 31 = 961 plus the action id; a present
        // category's hashCode takes the place of the 0.
        return (((getBillCategories() != null ? getBillCategories().hashCode() : 0) + 31) * 31) + R.id.actionFenneRenCatsToAddStore;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("billCategories")) {
            BillCategories billCategories = (BillCategories) this.values.get("billCategories");
            // A null value always takes the Parcelable branch, since putParcelable accepts null.
            // Otherwise the class test decides, and a type that is neither Parcelable nor
            // Serializable throws.
            if (Parcelable.class.isAssignableFrom(BillCategories.class) || billCategories == null) {
                bundle.putParcelable("billCategories", (Parcelable) Parcelable.class.cast(billCategories));
            } else if (Serializable.class.isAssignableFrom(BillCategories.class)) {
                bundle.putSerializable("billCategories", (Serializable) Serializable.class.cast(billCategories));
            } else {
                throw new UnsupportedOperationException(BillCategories.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionFenneRenCatsToAddStore(actionId=");
        sb.append(R.id.actionFenneRenCatsToAddStore);
        sb.append("){billCategories=");
        sb.append(getBillCategories());
        sb.append("}");
        return sb.toString();
    }

    /**
     * NoArgs only selects this constructor's signature and is never read. A null category throws
     * IllegalArgumentException, so a constructed instance always holds a non-null billCategories.
     */
    public ActionFenneRenCatsToAddStore(BillCategories billCategories, NoArgs noArgs) {
        if (billCategories != null) {
            this.values.put("billCategories", billCategories);
            return;
        }
        throw new IllegalArgumentException("Argument \"billCategories\" is marked as non-null but was passed a null value.");
    }
}
