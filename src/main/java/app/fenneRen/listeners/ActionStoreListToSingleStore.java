/*
 * Navigation directions for the actionStoreListToSingleStore action, with four optional arguments:
 * store, accountsList, payType and qrCode. Both constructors leave the values map empty, so
 * arguments reach it only through the public map. getArguments writes every key to the Bundle,
 * filling defaults for absent ones. equals, hashCode and toString read all four through the
 * getters, including the unboxing getPayType.
 */
package app.fenneRen.listeners;

import androidx.navigation.NavDirections;
import af.hesab.app.R;
import af.hesab.app.model.AccountList;
import af.hesab.app.model.BillOrganizations;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class ActionStoreListToSingleStore implements NavDirections {
    /**
     * Keys used here are store, accountsList, payType and qrCode. An absent key reads as null from
     * the object getters.
     */
    public final HashMap values = new HashMap();

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            ActionStoreListToSingleStore actionStoreListToSingleStore = (ActionStoreListToSingleStore) obj;
            if (this.values.containsKey("store") != actionStoreListToSingleStore.values.containsKey("store")) {
                return false;
            }
            // Each argument is checked the same way, first by key presence and then by null-safe
            // value equality, and the method stops at the first difference.
            if (getStore() == null ? actionStoreListToSingleStore.getStore() != null : !getStore().equals(actionStoreListToSingleStore.getStore())) {
                return false;
            }
            if (this.values.containsKey("accountsList") != actionStoreListToSingleStore.values.containsKey("accountsList")) {
                return false;
            }
            if (getAccountsList() == null ? actionStoreListToSingleStore.getAccountsList() != null : !getAccountsList().equals(actionStoreListToSingleStore.getAccountsList())) {
                return false;
            }
            // getPayType values are compared as ints, so both instances must hold payType for this
            // line to run without an exception.
            if (this.values.containsKey("payType") != actionStoreListToSingleStore.values.containsKey("payType") || getPayType() != actionStoreListToSingleStore.getPayType() || this.values.containsKey("qrCode") != actionStoreListToSingleStore.values.containsKey("qrCode")) {
                return false;
            }
            if (getQrCode() == null) {
                if (actionStoreListToSingleStore.getQrCode() != null) {
                    result = false;
                }
                return result;
            }
            return getQrCode().equals(actionStoreListToSingleStore.getQrCode());
        }
        return false;
    }

    @Override
    public int getActionId() {
        return R.id.actionStoreListToSingleStore;
    }

    public AccountList getAccountsList() {
        return (AccountList) this.values.get("accountsList");
    }

    /**
     * This unboxes the stored Integer, so payType must be in values before this getter, equals,
     * hashCode or toString is called.
     */
    public int getPayType() {
        return ((Integer) this.values.get("payType")).intValue();
    }

    public String getQrCode() {
        return (String) this.values.get("qrCode");
    }

    public BillOrganizations.BillOrganization getStore() {
        return (BillOrganizations.BillOrganization) this.values.get("store");
    }

    @Override
    public int hashCode() {
        int result;
        int accountsHash;
        int qrCodeHash;
        BillOrganizations.BillOrganization store = getStore();
        if (store != null) {
            result = getStore().hashCode();
        } else {
            result = 0;
        }
        // Each field folds in as (previous + hash) * 31. Example with all objects null and payType
        // 1: result 961, then (961 + 0) * 31 + 1 = 29792.
        result = (result + 31) * 31;
        if (getAccountsList() != null) {
            accountsHash = getAccountsList().hashCode();
        } else {
            accountsHash = 0;
        }
        accountsHash = ((result + accountsHash) * 31) + getPayType();
        if (getQrCode() != null) {
            qrCodeHash = getQrCode().hashCode();
        } else {
            qrCodeHash = 0;
        }
        // Continuing the example, (29792 * 31 + 0) * 31 = 28630112, plus the action id.
        return (((accountsHash * 31) + qrCodeHash) * 31) + R.id.actionStoreListToSingleStore;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Absent keys are still written, as null for store, accountsList and qrCode and as 1 for
        // payType, so the destination always finds all four keys.
        if (this.values.containsKey("store")) {
            BillOrganizations.BillOrganization billOrganization = (BillOrganizations.BillOrganization) this.values.get("store");
            // A null value takes the Parcelable branch; the Serializable and exception branches
            // only matter for a non-null value of a class that is not Parcelable.
            if (Parcelable.class.isAssignableFrom(BillOrganizations.BillOrganization.class) || billOrganization == null) {
                bundle.putParcelable("store", (Parcelable) Parcelable.class.cast(billOrganization));
            } else if (Serializable.class.isAssignableFrom(BillOrganizations.BillOrganization.class)) {
                bundle.putSerializable("store", (Serializable) Serializable.class.cast(billOrganization));
            } else {
                throw new UnsupportedOperationException(BillOrganizations.BillOrganization.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            bundle.putSerializable("store", null);
        }
        if (this.values.containsKey("accountsList")) {
            AccountList accountList = (AccountList) this.values.get("accountsList");
            if (Parcelable.class.isAssignableFrom(AccountList.class) || accountList == null) {
                bundle.putParcelable("accountsList", (Parcelable) Parcelable.class.cast(accountList));
            } else if (Serializable.class.isAssignableFrom(AccountList.class)) {
                bundle.putSerializable("accountsList", (Serializable) Serializable.class.cast(accountList));
            } else {
                throw new UnsupportedOperationException(AccountList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            bundle.putSerializable("accountsList", null);
        }
        if (this.values.containsKey("payType")) {
            bundle.putInt("payType", ((Integer) this.values.get("payType")).intValue());
        } else {
            // 1 is the default written when payType was never put in values.
            bundle.putInt("payType", 1);
        }
        if (this.values.containsKey("qrCode")) {
            bundle.putString("qrCode", (String) this.values.get("qrCode"));
        } else {
            bundle.putString("qrCode", null);
        }
        return bundle;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionStoreListToSingleStore(actionId=");
        sb.append(R.id.actionStoreListToSingleStore);
        sb.append("){store=");
        sb.append(getStore());
        sb.append(", accountsList=");
        sb.append(getAccountsList());
        sb.append(", payType=");
        sb.append(getPayType());
        sb.append(", qrCode=");
        sb.append(getQrCode());
        sb.append("}");
        return sb.toString();
    }

    /**
     * The EmptyArgs parameter is unused and only gives a distinct constructor signature; like the
     * no-argument constructor, it leaves values empty.
     */
    public ActionStoreListToSingleStore(EmptyArgs emptyArgs) {
    }

    public ActionStoreListToSingleStore() {
    }
}
