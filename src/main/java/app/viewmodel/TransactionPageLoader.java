package app.viewmodel;

import af.hesab.app.model.TransactionHistories;
import af.hesab.app.network.models.app.HesabResponseBody;

import i.w.k1;

import java.util.List;

/**
 * Turns one encrypted transaction history reply into a page with neighbour keys.
 */
public final class TransactionPageLoader implements l.b.a.e.d_2 {
    public final TransactionDataSource dataSource;
    public final int page;

    public TransactionPageLoader(TransactionDataSource transactionDataSource, int page) {
        this.dataSource = transactionDataSource;
        this.page = page;
    }

    @Override
    public final Object a(Object obj) {
        TransactionDataSource dataSource = this.dataSource;
        int page = this.page;
        HesabResponseBody hesabResponseBody = (HesabResponseBody) obj;
        String data = hesabResponseBody.getData();
        // A reply with no data gives null, not an empty page.
        if (data != null) {
            String json = dataSource.cipherHelper.decrypt(data);
            TransactionHistories histories = new d.i.c.k_2().b(json, TransactionHistories.class);
            List records = histories.getRecords();
            Integer num = null;
            // The previous key is null only on page 1 with a non-null records list. Page 4 of 4
            // gives keys 3 and null.
            Integer valueOf = page == 1 && histories.getRecords() != null ? null : Integer.valueOf(page - 1);
            if (page != histories.getTotalPages()) {
                num = page + 1;
            }
            // Item counts before and after this page are unknown
            return new k1.b.b_2<>(records, valueOf, num, Integer.MIN_VALUE, Integer.MIN_VALUE);
        }
        return null;
    }
}
