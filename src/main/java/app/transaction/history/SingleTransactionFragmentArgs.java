/*
 * Holds the navigation arguments of the single-transaction screen, rebuilt from a Bundle by
 * fromBundle. The arguments map stores only one key, "transaction". equals, hashCode and toString
 * all depend on that value alone, so two instances holding equal transactions are equal.
 */
package app.transaction.history;

import af.hesab.app.model.Transaction;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class SingleTransactionFragmentArgs {
    public final HashMap arguments = new HashMap();

    /**
     * The "transaction" key is required, and a missing key throws IllegalArgumentException. A key
     * that is present with a null value is accepted, and getTransaction then returns null.
     */
    public static SingleTransactionFragmentArgs fromBundle(Bundle bundle) {
        SingleTransactionFragmentArgs __result = new SingleTransactionFragmentArgs();
        // The class loader is set so the Bundle can rebuild the app's Transaction class when
        // unparcelling.
        bundle.setClassLoader(SingleTransactionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("transaction")) {
            // The check tests the Transaction class rather than the value, so every call gets the
            // same answer.
            if (Parcelable.class.isAssignableFrom(Transaction.class)
                    || Serializable.class.isAssignableFrom(Transaction.class)) {
                Transaction transaction = (Transaction) bundle.get("transaction");
                __result.arguments.put("transaction", transaction);
            } else {
                throw new UnsupportedOperationException(Transaction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public Transaction getTransaction() {
        return (Transaction) arguments.get("transaction");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || SingleTransactionFragmentArgs.class != object.getClass()) {
            return false;
        }
        SingleTransactionFragmentArgs that = (SingleTransactionFragmentArgs) object;
        // Key presence is compared first, so an instance without the key is not equal to one that
        // holds a null transaction.
        if (arguments.containsKey("transaction") != that.arguments.containsKey("transaction")) {
            return false;
        }
        if (getTransaction() != null ? !getTransaction().equals(that.getTransaction()) : that.getTransaction() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a null transaction the hash is 31 * 1 + 0 = 31; otherwise it is 31 plus the
        // transaction's hashCode.
        result = 31 * result + (getTransaction() != null ? getTransaction().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SingleTransactionFragmentArgs{"
                + "transaction=" + getTransaction()
                + "}";
    }
}
