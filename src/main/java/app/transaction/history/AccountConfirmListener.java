/*
 * Pays a transaction from the single-transaction screen once the user confirms an account in a
 * dialog. The account captured at construction is turned into JSON and encrypted with the
 * fragment's loadingDialog. It is then posted through payTransaction along with the preference
 * store's encrypted payload. SingleTransactionCallback receives the reply, together with the same
 * account.
 */
package app.transaction.history;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.transactionHistory.SingleTransactionFragment;
import app.callbacks.AccountSelectionListener;
import app.network2.HesabApiFactory;

import android.app.Dialog;

public final class AccountConfirmListener implements AccountSelectionListener {
    public final SingleTransactionFragment fragment;
    public final Account account;

    @Override
    public final void onAccountSelected(Account account, Dialog dialog) {
        // The account and dialog arguments of this method go unused; the account captured in the
        // constructor is the one that gets paid.
        SingleTransactionFragment singleTransactionFragment = this.fragment;
        Account account2 = this.account;
        // The account is serialised to JSON and then encrypted. preferenceStore and loadingDialog
        // must already be set, or the request line throws.
        String string = new com.google.gson.Gson().toJson(account2, Account.class);
        singleTransactionFragment.showProgressDialog();
        HesabApiFactory.getInstance().createApi(singleTransactionFragment.requireContext()).payTransaction(singleTransactionFragment.preferenceStore.getEncryptedPayload(), singleTransactionFragment.loadingDialog.encrypt(string)).enqueue(new SingleTransactionCallback(singleTransactionFragment, account2));
    }

    public AccountConfirmListener(SingleTransactionFragment singleTransactionFragment, Account account) {
        this.fragment = singleTransactionFragment;
        this.account = account;
    }
}
