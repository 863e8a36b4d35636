/*
 * Navigation directions from the airtime screen to the AIB screen, under action id
 * actionAirtimeToAIB. Arguments live in a raw map keyed by account, accountNumber, amount and
 * telecomeId. getArguments turns them into a Bundle for the navigation component, and the getters
 * read them back with casts. equals, hashCode and toString are all built from the same four
 * values.
 */
package app.ui.listeners;

import androidx.navigation.NavDirections;
import af.hesab.app.R;
import af.hesab.app.model.AvailableAccounts;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action from the airtime screen to the AIB screen, with its arguments.
 */
public class ActionAirtimeToAib implements NavDirections {

    /**
     * Public and raw, so callers fill it directly; a value of the wrong type is only caught when a
     * getter or getArguments casts it and throws ClassCastException.
     */
    public final HashMap arguments;

    public ActionAirtimeToAib() {
        this.arguments = new HashMap();
    }

    /**
     * The marker argument is ignored, so this builds the same empty map as the no-argument
     * constructor.
     */
    public ActionAirtimeToAib(EmptyNavigationArgs args) {
        this.arguments = new HashMap();
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("account")) {
            AvailableAccounts.Bank bank = (AvailableAccounts.Bank) arguments.get("account");
            // A null bank also takes the Parcelable branch, so null is stored with putParcelable.
            // Serializable is used only when Bank is not Parcelable, and a type that is neither
            // throws.
            if (Parcelable.class.isAssignableFrom(AvailableAccounts.Bank.class) || bank == null) {
                bundle.putParcelable("account", Parcelable.class.cast(bank));
            } else if (Serializable.class.isAssignableFrom(AvailableAccounts.Bank.class)) {
                bundle.putSerializable("account", Serializable.class.cast(bank));
            } else {
                throw new UnsupportedOperationException(AvailableAccounts.Bank.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Absent keys are still written with null values, so the bundle always carries all
            // four keys.
            bundle.putSerializable("account", null);
        }
        if (arguments.containsKey("accountNumber")) {
            bundle.putString("accountNumber", (String) arguments.get("accountNumber"));
        } else {
            bundle.putString("accountNumber", null);
        }
        if (arguments.containsKey("amount")) {
            bundle.putString("amount", (String) arguments.get("amount"));
        } else {
            bundle.putString("amount", null);
        }
        if (arguments.containsKey("telecomeId")) {
            bundle.putString("telecomeId", (String) arguments.get("telecomeId"));
        } else {
            bundle.putString("telecomeId", null);
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.actionAirtimeToAIB;
    }

    public AvailableAccounts.Bank getAccount() {
        return (AvailableAccounts.Bank) arguments.get("account");
    }

    public String getAccountNumber() {
        return (String) arguments.get("accountNumber");
    }

    public String getAmount() {
        return (String) arguments.get("amount");
    }

    public String getTelecomeId() {
        return (String) arguments.get("telecomeId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionAirtimeToAib.class != object.getClass()) {
            return false;
        }
        ActionAirtimeToAib that = (ActionAirtimeToAib) object;
        // Key presence is compared as well as value, so a key mapped to null is not equal to an
        // absent key, although both getters return null.
        if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
            return false;
        }
        if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null) {
            return false;
        }
        if (arguments.containsKey("accountNumber") != that.arguments.containsKey("accountNumber")) {
            return false;
        }
        if (getAccountNumber() != null ? !getAccountNumber().equals(that.getAccountNumber()) : that.getAccountNumber() != null) {
            return false;
        }
        if (arguments.containsKey("amount") != that.arguments.containsKey("amount")) {
            return false;
        }
        if (getAmount() != null ? !getAmount().equals(that.getAmount()) : that.getAmount() != null) {
            return false;
        }
        if (arguments.containsKey("telecomeId") != that.arguments.containsKey("telecomeId")) {
            return false;
        }
        if (getTelecomeId() != null ? !getTelecomeId().equals(that.getTelecomeId()) : that.getTelecomeId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only the values and the action id are hashed, so the null-versus-absent difference that
        // equals sees collapses here; this stays consistent because equal objects have equal
        // values. With all four keys absent the result is 31 to the fourth, 923521, times 31 plus
        // the action id, that is 28629151 plus the id.
        result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
        result = 31 * result + (getAccountNumber() != null ? getAccountNumber().hashCode() : 0);
        result = 31 * result + (getAmount() != null ? getAmount().hashCode() : 0);
        result = 31 * result + (getTelecomeId() != null ? getTelecomeId().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionAirtimeToAIB(actionId=" + getActionId() + "){"
                + "account=" + getAccount()
                + ", accountNumber=" + getAccountNumber()
                + ", amount=" + getAmount()
                + ", telecomeId=" + getTelecomeId()
                + "}";
    }
}
