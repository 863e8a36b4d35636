/*
 * Stream predicate that keeps an organization bank only when its transaction router id equals the
 * captured account's. With a null account, every item is rejected. Example: an account with router
 * 3 keeps banks with router 3 and drops those with router 5.
 */
package app.ui.listeners;

import af.hesab.app.model.Account;
import af.hesab.app.model.BillOrganizationAccounts;

/**
 * Matches organization banks that use the same transaction router as the account.
 */
public final class OrgBankRouterFilter implements io.reactivex.rxjava3.functions.Predicate {

    public final Account account;

    public OrgBankRouterFilter(Account account) {
        this.account = account;
    }

    @Override
    public final boolean test(Object obj) {
        Account a = this.account;
        BillOrganizationAccounts.OrgBank orgBank = (BillOrganizationAccounts.OrgBank) obj;
        return a != null && a.getTransRouterId() == orgBank.getTransRouterId();
    }
}
