/*
 * Holds the navigation arguments for the pay-single-store screen: a store, an account list, a pay
 * type and a QR code. fromBundle copies each one from a Bundle into the arguments map and puts a
 * default when a key is absent. Every instance it builds therefore has all four keys. The getters,
 * equals, hashCode and toString read only from that map.
 */
package app.fenneRen.listeners;

import af.hesab.app.model.AccountList;
import af.hesab.app.model.BillOrganizations;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class PaySingleStoreFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static PaySingleStoreFragmentArgs fromBundle(Bundle bundle) {
        PaySingleStoreFragmentArgs __result = new PaySingleStoreFragmentArgs();
        // Setting the class loader lets the Bundle rebuild the app's Parcelable or Serializable
        // store and account-list values on get.
        bundle.setClassLoader(PaySingleStoreFragmentArgs.class.getClassLoader());
        // A store key that is present but null is stored as null, and a missing key also yields
        // null, so getStore cannot tell the two cases apart.
        if (bundle.containsKey("store")) {
            if (Parcelable.class.isAssignableFrom(BillOrganizations.BillOrganization.class) || Serializable.class.isAssignableFrom(BillOrganizations.BillOrganization.class)) {
                // The cast takes the bundle's value to be a BillOrganization; a value of a
                // different type would throw ClassCastException here.
                BillOrganizations.BillOrganization store = (BillOrganizations.BillOrganization) bundle.get("store");
                __result.arguments.put("store", store);
            } else {
                throw new UnsupportedOperationException(BillOrganizations.BillOrganization.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.arguments.put("store", null);
        }
        if (bundle.containsKey("accountsList")) {
            if (Parcelable.class.isAssignableFrom(AccountList.class) || Serializable.class.isAssignableFrom(AccountList.class)) {
                AccountList accountsList = (AccountList) bundle.get("accountsList");
                __result.arguments.put("accountsList", accountsList);
            } else {
                throw new UnsupportedOperationException(AccountList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.arguments.put("accountsList", null);
        }
        // payType defaults to 1 when absent. In PaySingleStorePayClick, 1 selects the branch that
        // fills destination user, account and merchant details from the selected store.
        if (bundle.containsKey("payType")) {
            int payType = bundle.getInt("payType");
            __result.arguments.put("payType", payType);
        } else {
            __result.arguments.put("payType", 1);
        }
        if (bundle.containsKey("qrCode")) {
            String qrCode = bundle.getString("qrCode");
            __result.arguments.put("qrCode", qrCode);
        } else {
            __result.arguments.put("qrCode", null);
        }
        return __result;
    }

    public AccountList getAccountsList() {
        return (AccountList) arguments.get("accountsList");
    }

    public int getPayType() {
        // The value is stored boxed, so this cast unboxes it; fromBundle always puts an int under
        // this key.
        return (int) arguments.get("payType");
    }

    public String getQrCode() {
        return (String) arguments.get("qrCode");
    }

    public BillOrganizations.BillOrganization getStore() {
        return (BillOrganizations.BillOrganization) arguments.get("store");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PaySingleStoreFragmentArgs that = (PaySingleStoreFragmentArgs) object;
        // For instances from fromBundle every key is present, so these containsKey comparisons
        // only differ when the public map has been changed directly.
        if (arguments.containsKey("store") != that.arguments.containsKey("store")) {
            return false;
        }
        if (getStore() != null ? !getStore().equals(that.getStore()) : that.getStore() != null) {
            return false;
        }
        if (arguments.containsKey("accountsList") != that.arguments.containsKey("accountsList")) {
            return false;
        }
        if (getAccountsList() != null ? !getAccountsList().equals(that.getAccountsList()) : that.getAccountsList() != null) {
            return false;
        }
        if (arguments.containsKey("payType") != that.arguments.containsKey("payType")) {
            return false;
        }
        if (getPayType() != that.getPayType()) {
            return false;
        }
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
        result = 31 * result + (getStore() != null ? getStore().hashCode() : 0);
        result = 31 * result + (getAccountsList() != null ? getAccountsList().hashCode() : 0);
        // With all defaults (null store, list and code, payType 1) the running result goes 1, 31,
        // 961, 29792, 923552.
        result = 31 * result + getPayType();
        result = 31 * result + (getQrCode() != null ? getQrCode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PaySingleStoreFragmentArgs{"
                + "store=" + getStore()
                + ", accountsList=" + getAccountsList()
                + ", payType=" + getPayType()
                + ", qrCode=" + getQrCode()
                + "}";
    }
}
