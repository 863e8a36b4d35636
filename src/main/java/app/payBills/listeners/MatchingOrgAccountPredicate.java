/*
 * Filters OrgBank entries down to those on the same transaction router as the account the user
 * selected in PaySingleTagBillFragment. The selected account is read again from the fragment's
 * accounts list and selectedAccountIndex on every test, so a change of selection changes later
 * results without rebuilding the predicate.
 */
package app.payBills.listeners;

import af.hesab.app.model.BillOrganizationAccounts;
import af.hesab.app.view.fragment.payBills.PaySingleTagBillFragment;

import android.util.Log;

import io.reactivex.rxjava3.functions.Predicate;

public final class MatchingOrgAccountPredicate implements Predicate {
    public final PaySingleTagBillFragment fragment;

    @Override
    public final boolean test(Object obj) {
        PaySingleTagBillFragment fragment = this.fragment;
        BillOrganizationAccounts.OrgBank orgBank = (BillOrganizationAccounts.OrgBank) obj;
        int transRouterId = fragment.accounts.get(fragment.selectedAccountIndex).getTransRouterId();
        int transRouterId2 = orgBank.getTransRouterId();
        boolean equals = transRouterId == transRouterId2;
        Log.i("SingleTagBill", "getMatchingOrgAccount: " + fragment.accounts.get(fragment.selectedAccountIndex).getBankName());
        // Logs the bank name and both router ids before deciding, for example
        // "getMatchingOrgAccount: true 4 = 4".
        Log.i("SingleTagBill", "getMatchingOrgAccount: " + equals + " " + transRouterId + " = " + transRouterId2);

        if (fragment.accounts != null && fragment.accounts.get(fragment.selectedAccountIndex) != null) {
            return fragment.accounts.get(fragment.selectedAccountIndex).getTransRouterId() == orgBank.getTransRouterId();
        }
        return false;
    }
    public MatchingOrgAccountPredicate(PaySingleTagBillFragment fragment) {
        this.fragment = fragment;
    }

}
