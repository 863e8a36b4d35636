/*
 * Navigation directions for the actionAddMoneyToAibAddMoney action, carrying up to four optional
 * arguments in an untyped map: a Bank account, an account number, an amount and a telecomeId. The
 * class has no setters, so callers put values into the public map by key before navigating.
 * getArguments turns the map into a Bundle for the Navigation component. equals, hashCode and
 * toString work over the same four values plus the action id.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.R;
import af.hesab.app.model.AvailableAccounts;
import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class AddMoneyToAibDirections implements NavDirections {

/**
 * Keys read here are account, accountNumber, amount and telecomeId; stored values must match the
 * getters' casts, or reading them throws ClassCastException.
 */
public final HashMap arguments = new HashMap();

/**
 * The EmptyArgs parameter is ignored, so both constructors start with an empty map.
 */
public AddMoneyToAibDirections(EmptyArgs x) {}

public AddMoneyToAibDirections() {}

@SuppressWarnings("unchecked")

	@Override
	public int getActionId() {
		return R.id.actionAddMoneyToAibAddMoney;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Bundle getArguments() {
		Bundle __outBundle = new Bundle();
		if (arguments.containsKey("account")) {
			AvailableAccounts.Bank account = (AvailableAccounts.Bank) arguments.get("account");
			// Parcelable is chosen when Bank implements it, and Serializable otherwise. A null
			// account also takes the first branch, where casting null succeeds and a null entry is
			// stored.
			if (Parcelable.class.isAssignableFrom(AvailableAccounts.Bank.class) || account == null) {
				__outBundle.putParcelable("account", (Parcelable) Parcelable.class.cast(account));
			} else if (Serializable.class.isAssignableFrom(AvailableAccounts.Bank.class)) {
				__outBundle.putSerializable("account", (Serializable) Serializable.class.cast(account));
			} else {
				throw new UnsupportedOperationException(AvailableAccounts.Bank.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		} else {
			// An absent key is still written as a null entry, so the receiving Bundle always holds
			// all four keys.
			__outBundle.putSerializable("account", null);
		}
		if (arguments.containsKey("accountNumber")) {
			__outBundle.putString("accountNumber", (String) arguments.get("accountNumber"));
		} else {
			__outBundle.putString("accountNumber", null);
		}
		if (arguments.containsKey("amount")) {
			__outBundle.putString("amount", (String) arguments.get("amount"));
		} else {
			__outBundle.putString("amount", null);
		}
		if (arguments.containsKey("telecomeId")) {
			__outBundle.putString("telecomeId", (String) arguments.get("telecomeId"));
		} else {
			__outBundle.putString("telecomeId", null);
		}
		return __outBundle;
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

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}

		AddMoneyToAibDirections that = (AddMoneyToAibDirections) object;

		// Presence and value are compared separately. A map holding a key with a null value is not
		// equal to one lacking that key, even though the getters return null for both.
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
		// Combines the four values and the action id with the usual multiply-by-31 scheme. Key
		// presence is not hashed, which stays consistent with equals because equal objects also
		// have equal values.
		result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
		result = 31 * result + (getAccountNumber() != null ? getAccountNumber().hashCode() : 0);
		result = 31 * result + (getAmount() != null ? getAmount().hashCode() : 0);
		result = 31 * result + (getTelecomeId() != null ? getTelecomeId().hashCode() : 0);
		result = 31 * result + getActionId();
		return result;
	}

	@Override
	public String toString() {
		return "ActionAddMoneyToAibAddMoney(actionId=" + getActionId() + "){" + "account=" + getAccount() + ", " + "accountNumber=" + getAccountNumber() + ", " + "amount=" + getAmount() + ", " + "telecomeId=" + getTelecomeId() + "}";
	}

}
