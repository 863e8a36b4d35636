/*
 * Holds the navigation arguments of the single tag bill screen: one required BillOrganization kept
 * under the key "BillOrganization". fromBundle fills the map from a Bundle and rejects any bundle
 * that lacks a non-null organization. The getter, equals, hashCode and toString all read that same
 * key.
 */
package app.payBills.listeners;

import af.hesab.app.model.BillOrganizations;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class PaySingleTagBillFragmentArgs {
    /**
     * Keyed by argument name; left empty by the constructor and filled by fromBundle.
     */
    public final HashMap arguments = new HashMap();

    public static PaySingleTagBillFragmentArgs fromBundle(Bundle bundle) {
        PaySingleTagBillFragmentArgs paySingleTagBillFragmentArgs = new PaySingleTagBillFragmentArgs();
        // Sets this app's class loader on the Bundle so the stored BillOrganization can be read
        // back out of it.
        bundle.setClassLoader(PaySingleTagBillFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("BillOrganization")) {
            // The check is on the model class, not on the value, so if BillOrganization is neither
            // Parcelable nor Serializable every call throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(BillOrganizations.BillOrganization.class) || Serializable.class.isAssignableFrom(BillOrganizations.BillOrganization.class)) {
                BillOrganizations.BillOrganization billOrganization = (BillOrganizations.BillOrganization) bundle.get("BillOrganization");
                if (billOrganization != null) {
                    paySingleTagBillFragmentArgs.arguments.put("BillOrganization", billOrganization);
                    return paySingleTagBillFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"BillOrganization\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(BillOrganizations.BillOrganization.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"BillOrganization\" is missing and does not have an android:defaultValue");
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
        PaySingleTagBillFragmentArgs paySingleTagBillFragmentArgs = (PaySingleTagBillFragmentArgs) obj;
        if (this.arguments.containsKey("BillOrganization") != paySingleTagBillFragmentArgs.arguments.containsKey("BillOrganization")) {
            return false;
        }
        // After the key check, values are compared with BillOrganization.equals, and two null
        // values count as equal.
        if (getBillOrganization() != null) {
            if (!getBillOrganization().equals(paySingleTagBillFragmentArgs.getBillOrganization())) {
                return false;
            }
        } else if (paySingleTagBillFragmentArgs.getBillOrganization() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Gives 31 for a null organization; an organization whose hash is 7 gives 38.
        return 31 + (getBillOrganization() != null ? getBillOrganization().hashCode() : 0);
    }

    public String toString() {
        return "PaySingleTagBillFragmentArgs{BillOrganization=" + getBillOrganization() + "}";
    }
}
