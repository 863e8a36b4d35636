/*
 * RxJava predicate that keeps only HesabConfig.BankFee entries whose bank id is 6. The shared
 * INSTANCE holds no state.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.HesabConfig;
import af.hesab.app.view.fragment.wallet.addMoney.AddStripeMoneyFragment;
import io.reactivex.rxjava3.functions.Predicate;

public final class StripeBankFeeFilter implements Predicate {
	public static final StripeBankFeeFilter INSTANCE = new StripeBankFeeFilter();

	@Override
	public final boolean test(final Object t) {
		// Passing an item that is not a BankFee throws ClassCastException at this cast.
		HesabConfig.BankFee it = (HesabConfig.BankFee) t;
		int NONE = AddStripeMoneyFragment.NONE;
		return it.getBankId() == 6;
	}
}
