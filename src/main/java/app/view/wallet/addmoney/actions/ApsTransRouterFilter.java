/*
 * Stateless RxJava predicate, shared as a single instance, that keeps only accounts whose
 * trans-router id equals 4.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.model.Account;

public final class ApsTransRouterFilter implements io.reactivex.rxjava3.functions.Predicate {
    public static final ApsTransRouterFilter instance = new ApsTransRouterFilter();

    @Override
    public final boolean test(Object obj) {
        Account account = (Account) obj;
        return account.getTransRouterId() == 4;
    }
}
