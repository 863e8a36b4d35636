/*
 * RxJava filter that keeps accounts sharing the transRouterId of the Account captured at
 * construction.
 */
package app.fenneRen.listeners;

import io.reactivex.rxjava3.functions.Predicate;
import af.hesab.app.model.Account;

public final class SameRouterPredicate implements Predicate {
    public final Account account;

    public SameRouterPredicate(Account account) {
        this.account = account;
    }

    @Override
    public final boolean test(Object obj) {
        Account account = this.account;
        Account other = (Account) obj;
        // Each tested item is cast to Account, so a non-Account item throws ClassCastException.
        return account.getTransRouterId() == other.getTransRouterId();
    }
}
