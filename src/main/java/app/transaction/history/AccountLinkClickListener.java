package app.transaction.history;

import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.transactionHistory.SingleTransactionFragment;

import android.view.View;

import java.util.Locale;

/**
 * Pays from the transaction's source account once that account has been found.
 */
public final class AccountLinkClickListener implements View.OnClickListener {
    public final SingleTransactionFragment fragment;

    @Override
    public final void onClick(View view) {
        SingleTransactionFragment singleTransactionFragment = this.fragment;
        Account account = singleTransactionFragment.selectedAccount;
        // selectedAccount stays null until SingleAccountObserver sets it. A tap before that, or
        // with no matching account, shows the not-linked error with the source account number.
        if (account != null) {
            singleTransactionFragment.choosePaymentType(account);
        } else {
            singleTransactionFragment.showErrorDialog(String.format(Locale.getDefault(), singleTransactionFragment.requireContext().getResources().getString(R.string.account_not_linked), singleTransactionFragment.transaction.getFromAccountNumber()), 0);
        }
    }

    public AccountLinkClickListener(SingleTransactionFragment singleTransactionFragment) {
        this.fragment = singleTransactionFragment;
    }
}
