package app.transaction.history;

/**
 * Marker type taken by the constructor of {@link TransactionToSingleTransactionAction}.
 */
public class TransactionHistoryPlaceholder {
}
