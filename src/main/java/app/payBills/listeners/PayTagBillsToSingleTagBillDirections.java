/*
 * Describes the navigation action from the tag bills screen to the single tag bill screen,
 * carrying one required BillOrganization. The constructor stores the organization under
 * "BillOrganization" and throws IllegalArgumentException for null. getActionId names the action,
 * and getArguments packs the map into a Bundle that PaySingleTagBillFragmentArgs.fromBundle reads
 * back under the same key.
 */
package app.payBills.listeners;

import af.hesab.app.R;
import af.hesab.app.model.BillOrganizations;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class PayTagBillsToSingleTagBillDirections implements NavDirections {
    /**
     * Argument map filled only by the constructor, which puts the organization in before
     * returning.
     */
    public final HashMap arguments;

    public PayTagBillsToSingleTagBillDirections(BillOrganizations.BillOrganization billOrganization, NoArgsPlaceholder placeholder) {
        this.arguments = new HashMap();
        if (billOrganization != null) {
            this.arguments.put("BillOrganization", billOrganization);
            return;
        }
        throw new IllegalArgumentException("Argument \"BillOrganization\" is marked as non-null but was passed a null value.");
    }

    @Override
    public int getActionId() {
        return R.id.actionPayTagBillsToSingleTagBill;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("BillOrganization")) {
            BillOrganizations.BillOrganization billOrganization = (BillOrganizations.BillOrganization) this.arguments.get("BillOrganization");
            // Parcelable is tried first, and a null value also goes through putParcelable, so it
            // is written as a null entry; Serializable is used only for a non-Parcelable class.
            if (Parcelable.class.isAssignableFrom(BillOrganizations.BillOrganization.class) || billOrganization == null) {
                bundle.putParcelable("BillOrganization", (Parcelable) Parcelable.class.cast(billOrganization));
            } else if (Serializable.class.isAssignableFrom(BillOrganizations.BillOrganization.class)) {
                bundle.putSerializable("BillOrganization", (Serializable) Serializable.class.cast(billOrganization));
            } else {
                // Reached only when the model class is neither Parcelable nor Serializable and the
                // value is non-null.
                throw new UnsupportedOperationException(BillOrganizations.BillOrganization.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public BillOrganizations.BillOrganization getBillOrganization() {
        return (BillOrganizations.BillOrganization) this.arguments.get("BillOrganization");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PayTagBillsToSingleTagBillDirections actionPayTagBillsToSingleTagBill = (PayTagBillsToSingleTagBillDirections) obj;
        if (this.arguments.containsKey("BillOrganization") != actionPayTagBillsToSingleTagBill.arguments.containsKey("BillOrganization")) {
            return false;
        }
        if (getBillOrganization() != null) {
            if (!getBillOrganization().equals(actionPayTagBillsToSingleTagBill.getBillOrganization())) {
                return false;
            }
        } else if (actionPayTagBillsToSingleTagBill.getBillOrganization() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Mixes the action id into the hash: a null organization gives 961 plus the action id, and
        // an organization hash h adds 31 times h to that.
        return (31 * (31 + (getBillOrganization() != null ? getBillOrganization().hashCode() : 0))) + R.id.actionPayTagBillsToSingleTagBill;
    }

    public String toString() {
        return "ActionPayTagBillsToSingleTagBill(actionId=" + R.id.actionPayTagBillsToSingleTagBill + "){BillOrganization=" + getBillOrganization() + "}";
    }
}
