/*
 * Shares a plain-text summary of the shown transaction through the system share sheet. The text is
 * the _trans_share_content format string filled with, in order: id, amount, currency label, source
 * account number, destination account number, type, date and message.
 */
package app.transaction.history;

import af.hesab.app.R;
import af.hesab.app.view.fragment.transactionHistory.SingleTransactionFragment;

import android.content.Intent;
import android.view.View;

import java.util.Locale;

public final class ShareTransactionClickListener implements View.OnClickListener {
    public final SingleTransactionFragment fragment;

    @Override
    public final void onClick(View view) {
        SingleTransactionFragment singleTransactionFragment = this.fragment;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // The format string must take these eight arguments in this order. Currency id 2 picks the
        // USD label, and every other id, including unknown ones, picks AFN.
        intent.putExtra("android.intent.extra.TEXT", String.format(Locale.getDefault(), singleTransactionFragment.requireContext().getResources().getString(R.string._trans_share_content), singleTransactionFragment.transaction.getId(), singleTransactionFragment.transaction.getAmountFromAccount(), singleTransactionFragment.transaction.getCurrencyId() == 2 ? singleTransactionFragment.requireContext().getResources().getString(R.string.USD) : singleTransactionFragment.requireContext().getResources().getString(R.string.AFN), singleTransactionFragment.transaction.getFromAccountNumber(), singleTransactionFragment.transaction.getToAccountNumber(), singleTransactionFragment.transaction.getTransactionType(), singleTransactionFragment.transaction.getTransactionDate(), singleTransactionFragment.transaction.getMessage()));
        intent.setType("text/plain");
        // A null chooser title lets the system use its default title.
        singleTransactionFragment.startActivity(Intent.createChooser(intent, null));
    }

    public ShareTransactionClickListener(SingleTransactionFragment singleTransactionFragment) {
        this.fragment = singleTransactionFragment;
    }
}
