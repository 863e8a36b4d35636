/*
 * RxJava predicate that passes only Account items whose transaction router id is 4, currency id is
 * 1 and bank account type id is 7. It holds no state, so the single INSTANCE can be shared.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.addMoney.AddStripeMoneyFragment;
import io.reactivex.rxjava3.functions.Predicate;

public final class StripeAccountFilter implements Predicate {
	public static final StripeAccountFilter INSTANCE = new StripeAccountFilter();

	@Override
	public final boolean test(final Object t) {
		// Items of any other type fail this cast with ClassCastException.
		Account it = (Account) t;
		int NONE = AddStripeMoneyFragment.NONE;
		return it.getTransRouterId() == 4 && it.getCurrencyId() == 1 && it.getBankAccountTypeId() == 7;
	}
}
