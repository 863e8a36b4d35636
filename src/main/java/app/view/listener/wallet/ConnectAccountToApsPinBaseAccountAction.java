/*
 * Navigation action for the APS PIN-based account destination that carries one required bank
 * account argument. The account is checked for null and stored in a map. getArguments writes it
 * into a Bundle under "account", while equals, hashCode and toString read the same entry together
 * with this action's fixed id. The NavArgsMarker parameter is never read.
 */
package app.view.listener.wallet;

import af.hesab.app.R;
import af.hesab.app.model.AvailableAccounts;

import android.os.Bundle;
import android.os.Parcelable;


import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class ConnectAccountToApsPinBaseAccountAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ConnectAccountToApsPinBaseAccountAction(AvailableAccounts.Bank account, NavArgsMarker marker) {
        if (account == null) {
            throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
        }
        // The public map can be changed after construction, so getAccount may still return null or
        // another account.
        arguments.put("account", account);
    }

    @Override
    public int getActionId() {
        return R.id.actionConnectAccountToApsPinBaseAccount;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (arguments.containsKey("account")) {
            AvailableAccounts.Bank account = (AvailableAccounts.Bank) arguments.get("account");
            // A Parcelable Bank is stored with putParcelable, as is a null value, since Class.cast
            // lets null through. Otherwise a Serializable Bank uses putSerializable.
            if (Parcelable.class.isAssignableFrom(AvailableAccounts.Bank.class) || account == null) {
                result.putParcelable("account", (Parcelable) Parcelable.class.cast(account));
            } else if (Serializable.class.isAssignableFrom(AvailableAccounts.Bank.class)) {
                result.putSerializable("account", (Serializable) Serializable.class.cast(account));
            } else {
                // Thrown only if Bank implements neither Parcelable nor Serializable, in which
                // case this argument cannot be bundled.
                throw new UnsupportedOperationException(AvailableAccounts.Bank.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public AvailableAccounts.Bank getAccount() {
        return (AvailableAccounts.Bank) arguments.get("account");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ConnectAccountToApsPinBaseAccountAction.class != object.getClass()) {
            return false;
        }
        ConnectAccountToApsPinBaseAccountAction that = (ConnectAccountToApsPinBaseAccountAction) object;
        // An instance with the key never equals one without it, even if both accounts read as
        // null.
        if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
            return false;
        }
        if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal accounts give equal hashes: (31 + accountHash) * 31 + actionId, where a null
        // account counts as 0.
        return (31 + (getAccount() != null ? getAccount().hashCode() : 0)) * 31 + R.id.actionConnectAccountToApsPinBaseAccount;
    }

    @Override
    public String toString() {
        // The output includes the action id and the account's toString.
        return new StringBuilder("ActionConnectAccountToApsPinBaseAccount(actionId=").append(R.id.actionConnectAccountToApsPinBaseAccount).append("){account=")
                .append(getAccount()).append("}").toString();
    }
}
