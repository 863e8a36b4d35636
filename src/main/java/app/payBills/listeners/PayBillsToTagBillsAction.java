/*
 * Navigation directions to the tag-bills destination that carry exactly one bill category. The
 * constructor rejects null and stores the category in an untyped map under the key BillCategory.
 * getArguments() converts that map entry into a Bundle, and equals() and hashCode() work from the
 * stored category together with the action id.
 */
package app.payBills.listeners;

import androidx.navigation.NavDirections;
import af.hesab.app.R;
import af.hesab.app.model.BillCategories;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action carrying one BillCategory argument. getActionId() gives the destination id and a()
 * builds the argument bundle.
 */
public class PayBillsToTagBillsAction implements NavDirections {
    /**
     * Keyed by argument name; only the constructor puts a value here, always under BillCategory.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public PayBillsToTagBillsAction(BillCategories.BillCategory billCategory, PayBillsPlaceholder placeholder) {
        // A null category fails at construction with IllegalArgumentException, so an instance
        // built here always holds a non-null category.
        if (billCategory == null) {
            throw new IllegalArgumentException("Argument \"BillCategory\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("BillCategory", billCategory);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("BillCategory")) {
            BillCategories.BillCategory billCategory = (BillCategories.BillCategory) this.arguments.get("BillCategory");
            // The Parcelable test checks the declared class, not the instance, and a null value
            // also takes this branch.
            if (Parcelable.class.isAssignableFrom(BillCategories.BillCategory.class)
                || billCategory == null) {
                bundle.putParcelable("BillCategory", (Parcelable) Parcelable.class.cast(billCategory));
            } else if (Serializable.class.isAssignableFrom(BillCategories.BillCategory.class)) {
                bundle.putSerializable("BillCategory", (Serializable) Serializable.class.cast(billCategory));
            } else {
                throw new UnsupportedOperationException(
                    BillCategories.BillCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.actionPayBillsToTagBills;
    }

    @SuppressWarnings("unchecked")
    public BillCategories.BillCategory getBillCategory() {
        return (BillCategories.BillCategory) this.arguments.get("BillCategory");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || PayBillsToTagBillsAction.class != object.getClass()) {
            return false;
        }
        PayBillsToTagBillsAction that = (PayBillsToTagBillsAction) object;
        // Two actions are equal when both hold or both lack the key and their categories match by
        // equals(), with null matching only null.
        if (this.arguments.containsKey("BillCategory") != that.arguments.containsKey("BillCategory")) {
            return false;
        }
        if (getBillCategory() != null ? !getBillCategory().equals(that.getBillCategory()) : that.getBillCategory() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash starts at 1 and folds in the category hash and then the action id with factor
        // 31; a category hash of 5 and an id of 10 give 31*(31*1+5)+10 = 1126.
        result = 31 * result + (getBillCategory() != null ? getBillCategory().hashCode() : 0);
        result = 31 * result + (getActionId());
        return result;
    }

    @Override
    public String toString() {
        // The text shows the numeric action id and the category's own toString() output.
        return "ActionPayBillsToTagBills(actionId=" + getActionId() + "){" + "BillCategory=" + getBillCategory() + "}";
    }
}
