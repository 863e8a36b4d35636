/*
 * Holds the navigation arguments of the tag bills screen: one required BillCategory stored under
 * the key "BillCategory". fromBundle builds an instance from a Bundle and throws unless the bundle
 * holds a non-null category. The getter and the equality methods all read that key.
 */
package app.payBills.listeners;

import af.hesab.app.model.BillCategories;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class PayTagBillsFragmentArgs {
    /**
     * Argument map; an instance made by the constructor alone has no entry, so getBillCategory
     * returns null for it.
     */
    public final HashMap arguments = new HashMap();

    public static PayTagBillsFragmentArgs fromBundle(Bundle bundle) {
        PayTagBillsFragmentArgs payTagBillsFragmentArgs = new PayTagBillsFragmentArgs();
        // Setting this class's loader on the Bundle lets it rebuild the BillCategory value it
        // holds.
        bundle.setClassLoader(PayTagBillsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("BillCategory")) {
            // The test is on the class, so a category type that is neither Parcelable nor
            // Serializable fails every call with UnsupportedOperationException, even when the key
            // is present.
            if (Parcelable.class.isAssignableFrom(BillCategories.BillCategory.class) || Serializable.class.isAssignableFrom(BillCategories.BillCategory.class)) {
                BillCategories.BillCategory billCategory = (BillCategories.BillCategory) bundle.get("BillCategory");
                if (billCategory != null) {
                    payTagBillsFragmentArgs.arguments.put("BillCategory", billCategory);
                    return payTagBillsFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"BillCategory\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(BillCategories.BillCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"BillCategory\" is missing and does not have an android:defaultValue");
    }

    public BillCategories.BillCategory getBillCategory() {
        return (BillCategories.BillCategory) this.arguments.get("BillCategory");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PayTagBillsFragmentArgs payTagBillsFragmentArgs = (PayTagBillsFragmentArgs) obj;
        // Two instances differ if only one of them holds the key, even when both getters would
        // return null.
        if (this.arguments.containsKey("BillCategory") != payTagBillsFragmentArgs.arguments.containsKey("BillCategory")) {
            return false;
        }
        if (getBillCategory() != null) {
            if (!getBillCategory().equals(payTagBillsFragmentArgs.getBillCategory())) {
                return false;
            }
        } else if (payTagBillsFragmentArgs.getBillCategory() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Gives 31 when the category is null and 31 plus its hash otherwise; a hash of 9 gives 40.
        return 31 + (getBillCategory() != null ? getBillCategory().hashCode() : 0);
    }

    public String toString() {
        return "PayTagBillsFragmentArgs{BillCategory=" + getBillCategory() + "}";
    }
}
