/*
 * On a long press of a transaction row, fills the _trans_share_content format string with eight
 * transaction fields. It then opens the system chooser with an ACTION_SEND plain-text intent.
 * Returning true consumes the long press, so no click follows it.
 */
package app.adapter;

import af.hesab.app.R;
import af.hesab.app.model.Transaction;

import android.content.Intent;
import android.view.View;

import java.util.Locale;

public final class TransactionShareClickListener implements View.OnLongClickListener {
    public final TransactionAdapter.TransactionViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        TransactionAdapter.TransactionViewHolder transactionViewHolder = this.holder;
        Transaction transaction = transactionViewHolder.transaction;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        Locale locale = Locale.getDefault();
        String string = transactionViewHolder.context.getResources().getString(R.string._trans_share_content);
        // The array order must match the format string's placeholders: id, amount, currency name,
        // from account, to account, type, date and message.
        Object[] shareArgs = new Object[8];
        shareArgs[0] = transaction.getId();
        shareArgs[1] = transaction.getAmountFromAccount();
        // Currency id 2 shows the USD string, and any other id shows the AFN string.
        shareArgs[2] = transaction.getCurrencyId() == 2 ? transactionViewHolder.context.getResources().getString(R.string.USD) : transactionViewHolder.context.getResources().getString(R.string.AFN);
        shareArgs[3] = transaction.getFromAccountNumber();
        shareArgs[4] = transaction.getToAccountNumber();
        shareArgs[5] = transaction.getTransactionType();
        shareArgs[6] = transaction.getTransactionDate();
        shareArgs[7] = transaction.getMessage();
        // Formatting uses the default locale, so numbers in the text follow the device's locale.
        intent.putExtra("android.intent.extra.TEXT", String.format(locale, string, shareArgs));
        intent.setType("text/plain");
        // The holder's context, set on bind, starts the chooser, and the chooser is given no
        // title.
        transactionViewHolder.context.startActivity(Intent.createChooser(intent, null));
        return true;
    }

    public TransactionShareClickListener(TransactionAdapter.TransactionViewHolder transactionViewHolder) {
        this.holder = transactionViewHolder;
    }
}
