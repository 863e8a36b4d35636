/*
 * Stateless RxJava predicate shared through INSTANCE that keeps only accounts whose trans-router
 * id equals 4.
 */
package app.view.listener.wallet;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.WalletFragment;

public final class AccountTransRouterPredicate implements io.reactivex.rxjava3.functions.Predicate {
    public static final AccountTransRouterPredicate INSTANCE = new AccountTransRouterPredicate();

    @Override
    public final boolean test(Object obj) {
        int i = WalletFragment.INITIAL_PAGE_INDEX;
        // Each element is cast to Account, so an element of another type throws
        // ClassCastException.
        return ((Account) obj).getTransRouterId() == 4;
    }
}
