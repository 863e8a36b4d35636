/*
 * Navigation-argument holder for one required value, an AvailableAccounts.Bank stored under the
 * key "account". fromBundle fills the map from a Bundle and throws when the key is absent, when
 * the value is null, or when Bank is neither Parcelable nor Serializable. equals, hashCode and
 * toString all work through getAccount().
 */
package app.view.listener.wallet;

import af.hesab.app.model.AvailableAccounts;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class ConnectMPaisaFragmentArgs
{
    /**
     * Maps argument names to values. An instance from the no-arg constructor has no "account"
     * entry, so getAccount returns null for it.
     */
    public final HashMap arguments;

    public ConnectMPaisaFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static ConnectMPaisaFragmentArgs fromBundle(final Bundle bundle) {
        final ConnectMPaisaFragmentArgs connectMPaisaFragmentArgs = new ConnectMPaisaFragmentArgs();
        // Setting the class loader to this class's own loader lets the Bundle unmarshal the app's
        // Bank class when it is read.
        bundle.setClassLoader(ConnectMPaisaFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("account")) {
            // Runtime check on Bank's type. If Bank is neither Parcelable nor Serializable,
            // UnsupportedOperationException is thrown even though the key exists.
            if (Parcelable.class.isAssignableFrom(AvailableAccounts.Bank.class) || Serializable.class.isAssignableFrom(AvailableAccounts.Bank.class)) {
                // bundle.get returns the raw stored object and casts it to Bank, so a value of
                // another type throws ClassCastException.
                final AvailableAccounts.Bank bank = (AvailableAccounts.Bank)bundle.get("account");
                if (bank == null) {
                    throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
                }
                connectMPaisaFragmentArgs.arguments.put("account", bank);
                return connectMPaisaFragmentArgs;
            }
            throw new UnsupportedOperationException(AvailableAccounts.Bank.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        else {
            throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
        }
    }

    public AvailableAccounts.Bank getAccount() {
        return (AvailableAccounts.Bank)this.arguments.get("account");
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && ConnectMPaisaFragmentArgs.class == o.getClass()) {
            final ConnectMPaisaFragmentArgs connectMPaisaFragmentArgs = (ConnectMPaisaFragmentArgs)o;
            // Two instances differ when only one of them has the key. Otherwise the accounts are
            // compared with Bank.equals, and two null accounts count as equal.
            if (this.arguments.containsKey("account") != connectMPaisaFragmentArgs.arguments.containsKey("account")) {
                return false;
            }
            if (this.getAccount() != null) {
                if (this.getAccount().equals(connectMPaisaFragmentArgs.getAccount())) {
                    return true;
                }
            }
            else if (connectMPaisaFragmentArgs.getAccount() == null) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode;
        if (this.getAccount() != null) {
            hashCode = this.getAccount().hashCode();
        }
        else {
            hashCode = 0;
        }
        // Follows the 31-multiplier pattern for a single field. A null account gives 31; any other
        // account gives 31 plus Bank.hashCode().
        return 31 * 1 + hashCode;
    }

    @Override
    public String toString() {
        return new StringBuilder("ConnectMPaisaFragmentArgs{account=").append(this.getAccount()).append("}").toString();
    }
}
