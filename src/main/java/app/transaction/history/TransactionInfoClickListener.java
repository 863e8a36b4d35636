/*
 * Opens an InfoDialog with the info_transaction_single help text when the info control on the
 * single-transaction screen is clicked. A new dialog is built on every click.
 */
package app.transaction.history;

import af.hesab.app.R;
import af.hesab.app.view.fragment.transactionHistory.SingleTransactionFragment;
import app.dialogs.InfoDialog;

import android.view.View;

public final class TransactionInfoClickListener implements View.OnClickListener {
    public final SingleTransactionFragment fragment;

    @Override
    public final void onClick(View view) {
        SingleTransactionFragment singleTransactionFragment = this.fragment;
        new InfoDialog(singleTransactionFragment.requireContext(), singleTransactionFragment.requireContext().getResources().getString(R.string.info_transaction_single)).show();
    }

    public TransactionInfoClickListener(SingleTransactionFragment singleTransactionFragment) {
        this.fragment = singleTransactionFragment;
    }
}
