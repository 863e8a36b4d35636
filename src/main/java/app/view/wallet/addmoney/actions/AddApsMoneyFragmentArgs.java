package app.view.wallet.addmoney.actions;

import af.hesab.app.model.AvailableAccounts;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments for the APS add-money screen; all four are optional and default to null.
 */
public class AddApsMoneyFragmentArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static AddApsMoneyFragmentArgs fromBundle(Bundle bundle) {
        AddApsMoneyFragmentArgs __result = new AddApsMoneyFragmentArgs();
        // The class loader must be set before reading the Bank value so it can be unmarshalled.
        bundle.setClassLoader(AddApsMoneyFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("account")) {
            AvailableAccounts.Bank account;
            // This checks the class, not the value: it throws if Bank is neither Parcelable nor
            // Serializable.
            if (Parcelable.class.isAssignableFrom(AvailableAccounts.Bank.class) || Serializable.class.isAssignableFrom(AvailableAccounts.Bank.class)) {
                account = (AvailableAccounts.Bank) bundle.get("account");
            } else {
                throw new UnsupportedOperationException(AvailableAccounts.Bank.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("account", account);
        } else {
            // A missing key stores null, so getters cannot tell an absent argument from an
            // explicit null.
            __result.arguments.put("account", null);
        }
        if (bundle.containsKey("accountNumber")) {
            String accountNumber;
            accountNumber = bundle.getString("accountNumber");
            __result.arguments.put("accountNumber", accountNumber);
        } else {
            __result.arguments.put("accountNumber", null);
        }
        if (bundle.containsKey("amount")) {
            String amount;
            amount = bundle.getString("amount");
            __result.arguments.put("amount", amount);
        } else {
            __result.arguments.put("amount", null);
        }
        // A present key holding a non-string value also yields null from getString.
        if (bundle.containsKey("telecomeId")) {
            String telecomeId;
            telecomeId = bundle.getString("telecomeId");
            __result.arguments.put("telecomeId", telecomeId);
        } else {
            __result.arguments.put("telecomeId", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public AvailableAccounts.Bank getAccount() {
        return (AvailableAccounts.Bank) arguments.get("account");
    }

    @SuppressWarnings("unchecked")
    public String getAccountNumber() {
        return (String) arguments.get("accountNumber");
    }

    @SuppressWarnings("unchecked")
    public String getAmount() {
        return (String) arguments.get("amount");
    }

    @SuppressWarnings("unchecked")
    public String getTelecomeId() {
        return (String) arguments.get("telecomeId");
    }

    /**
     * Compares key presence and then the value for each argument; instances from fromBundle always
     * hold all four keys.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || AddApsMoneyFragmentArgs.class != object.getClass()) {
            return false;
        }
        AddApsMoneyFragmentArgs that = (AddApsMoneyFragmentArgs) object;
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

    /**
     * Combines the same four values that equals compares, so equal instances hash alike.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
        result = 31 * result + (getAccountNumber() != null ? getAccountNumber().hashCode() : 0);
        result = 31 * result + (getAmount() != null ? getAmount().hashCode() : 0);
        result = 31 * result + (getTelecomeId() != null ? getTelecomeId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AddApsMoneyFragmentArgs{"
                + "account=" + getAccount()
                + ", accountNumber=" + getAccountNumber()
                + ", amount=" + getAmount()
                + ", telecomeId=" + getTelecomeId()
                + "}";
    }
}
