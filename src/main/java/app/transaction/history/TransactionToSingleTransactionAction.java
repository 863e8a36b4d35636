/*
 * Navigation action from the transaction list to the single-transaction screen, carrying a single
 * "transaction" argument. The constructor stores the transaction in the arguments map.
 * getArguments writes it into a Bundle, which SingleTransactionFragmentArgs.fromBundle reads back
 * on the other side, and getActionId names the navigation action. equals compares only the
 * transaction, while hashCode and toString also include the action id.
 */
package app.transaction.history;

import af.hesab.app.R;
import af.hesab.app.model.Transaction;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class TransactionToSingleTransactionAction implements androidx.navigation.NavDirections {
    public final HashMap arguments = new HashMap();

    // the placeholder parameter is not used
    public TransactionToSingleTransactionAction(Transaction transaction, TransactionHistoryPlaceholder placeholder) {
        // A null transaction is stored too, so instances built here always have the key.
        arguments.put("transaction", transaction);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("transaction")) {
            Transaction transaction = (Transaction) arguments.get("transaction");
            // A null transaction is written with putParcelable even when Transaction is only
            // Serializable, so the key still exists and fromBundle yields null.
            if (Parcelable.class.isAssignableFrom(Transaction.class) || transaction == null) {
                __result.putParcelable("transaction", (Parcelable) Parcelable.class.cast(transaction));
            } else if (Serializable.class.isAssignableFrom(Transaction.class)) {
                // Reached only for a non-null transaction whose class is Serializable but not
                // Parcelable.
                __result.putSerializable("transaction", (Serializable) Serializable.class.cast(transaction));
            } else {
                throw new UnsupportedOperationException(Transaction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.actionTransactionToSingleTransaction;
    }

    @SuppressWarnings("unchecked")
    public Transaction getTransaction() {
        return (Transaction) arguments.get("transaction");
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || TransactionToSingleTransactionAction.class != object.getClass()) {
            return false;
        }
        TransactionToSingleTransactionAction that = (TransactionToSingleTransactionAction) object;
        // Key presence is compared first, so a missing key and a null value count as different.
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
        // With a null transaction the result is 31 * (31 * 1 + 0) + action id, that is 961 plus
        // the action id.
        result = 31 * result + (getTransaction() != null ? getTransaction().hashCode() : 0);
        result = 31 * result + R.id.actionTransactionToSingleTransaction;
        return result;
    }

    @Override
    public String toString() {
        // Includes the action id so log output shows which navigation action carried the
        // transaction.
        return "ActionTransactionToSingleTransaction(actionId=" + R.id.actionTransactionToSingleTransaction + "){"
                + "transaction=" + getTransaction()
                + "}";
    }
}
