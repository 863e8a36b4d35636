/*
 * Navigation directions for the actionAddMoneyToStripeAddMoney action, holding optional account,
 * accountNumber, amount and telecomeId arguments in a public untyped map. Callers fill the map by
 * key, since the class has no setters. getArguments copies each key into a Bundle, and equals,
 * hashCode and toString are built from the same four values and the action id.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.R;
import af.hesab.app.model.AvailableAccounts;
import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class AddMoneyToStripeDirections implements NavDirections {

/**
 * Values are read back with casts to Bank or String, so a value of another type stored under one
 * of these keys throws ClassCastException when the getter or getArguments runs.
 */
public final HashMap arguments = new HashMap();

/**
 * The EmptyArgs argument is not kept; the map starts empty either way.
 */
public AddMoneyToStripeDirections(EmptyArgs x) {}

public AddMoneyToStripeDirections() {}

@SuppressWarnings("unchecked")

	@Override
	public int getActionId() {
		return R.id.actionAddMoneyToStripeAddMoney;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Bundle getArguments() {
		Bundle __outBundle = new Bundle();
		if (arguments.containsKey("account")) {
			AvailableAccounts.Bank account = (AvailableAccounts.Bank) arguments.get("account");
			// Bank goes in as Parcelable if it implements Parcelable, otherwise as Serializable,
			// and fails with UnsupportedOperationException if it implements neither. A null
			// account is put with putParcelable, because casting null always succeeds.
			if (Parcelable.class.isAssignableFrom(AvailableAccounts.Bank.class) || account == null) {
				__outBundle.putParcelable("account", (Parcelable) Parcelable.class.cast(account));
			} else if (Serializable.class.isAssignableFrom(AvailableAccounts.Bank.class)) {
				__outBundle.putSerializable("account", (Serializable) Serializable.class.cast(account));
			} else {
				throw new UnsupportedOperationException(AvailableAccounts.Bank.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		} else {
			// A missing key is written as null, so the destination always finds each of the four
			// keys.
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

		AddMoneyToStripeDirections that = (AddMoneyToStripeDirections) object;

		// Two directions are equal only if each key is present in both or absent in both, and the
		// values under the keys are equal. A key mapped to null therefore differs from a missing
		// key.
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
		// Folds the four values into the hash in a fixed order, multiplying by 31 at each step,
		// and adds the action id last. Null values contribute 0.
		result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
		result = 31 * result + (getAccountNumber() != null ? getAccountNumber().hashCode() : 0);
		result = 31 * result + (getAmount() != null ? getAmount().hashCode() : 0);
		result = 31 * result + (getTelecomeId() != null ? getTelecomeId().hashCode() : 0);
		result = 31 * result + getActionId();
		return result;
	}

	@Override
	public String toString() {
		return "ActionAddMoneyToStripeAddMoney(actionId=" + getActionId() + "){" + "account=" + getAccount() + ", " + "accountNumber=" + getAccountNumber() + ", " + "amount=" + getAmount() + ", " + "telecomeId=" + getTelecomeId() + "}";
	}

}
