/*
 * Callback for a Transaction click, or for a Transaction action tagged with an int code.
 */
package app.callbacks;

import af.hesab.app.model.Transaction;

public interface TransactionActionListener {
    void onTransactionClick(Transaction transaction);
    void onTransactionAction(Transaction transaction,int code);
}
