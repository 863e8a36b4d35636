/*
 * Predicate that accepts an account only when all three ids match at once: transfer router 4,
 * currency 1 and bank account type 7. Any other combination is rejected.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;
import io.reactivex.rxjava3.functions.Predicate;

public final class AibAccountFilter implements Predicate {
    /**
     * Holds no state, so one shared instance serves every filter call.
     */
    public static final AibAccountFilter INSTANCE = new AibAccountFilter();

    @Override
    public final boolean test(Object obj) {
        Account account = (Account) obj;
        int i = AddAibMoneyFragment.DEFAULT_FLAG;
        return account.getTransRouterId() == 4 && account.getCurrencyId() == 1 && account.getBankAccountTypeId() == 7;
    }
}
