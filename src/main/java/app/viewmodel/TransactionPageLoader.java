/*
 * Converts one encrypted transaction-history reply into a Paging page for TransactionDataSource.
 * apply decrypts the data string with the source's HesabEncryptor and parses it with Gson into
 * TransactionHistories. It then derives the previous and next keys from its fixed page number and
 * the reported total page count.
 */
package app.viewmodel;

import af.hesab.app.model.TransactionHistories;
import af.hesab.app.network.models.app.HesabResponseBody;

import androidx.paging.PagingSource;

import com.google.gson.Gson;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class TransactionPageLoader implements Function<HesabResponseBody, Object> {
    public final TransactionDataSource dataSource;
    public final int page;

    public TransactionPageLoader(TransactionDataSource transactionDataSource, int page) {
        this.dataSource = transactionDataSource;
        this.page = page;
    }

    @Override
    public final Object apply(HesabResponseBody obj) {
        TransactionDataSource dataSource = this.dataSource;
        int page = this.page;
        HesabResponseBody hesabResponseBody = (HesabResponseBody) obj;
        String data = hesabResponseBody.getData();
        // When data is null the method returns null. RxJava's map turns a null result into an
        // error, which the data source converts to a LoadResult.Error.
        if (data != null) {
            String json = dataSource.cipherHelper.decrypt(data);
            TransactionHistories histories = new Gson().fromJson(json, TransactionHistories.class);
            List records = histories.getRecords();
            Integer num = null;
            // Page 1 with a non-null record list has no previous key; page 4 gives previous key 3.
            Integer valueOf = page == 1 && histories.getRecords() != null ? null : Integer.valueOf(page - 1);
            // The last page (or none at all: 0 pages) has no next key, which ends the list.
            if (page < histories.getTotalPages()) {
                // Example: page 1 of 3 gives next key 2, while page 3 of 3 leaves it null.
                num = page + 1;
            }
            // Item counts before and after this page are unknown
            return new PagingSource.LoadResult.Page<>(records, valueOf, num, Integer.MIN_VALUE, Integer.MIN_VALUE);
        }
        return null;
    }
}
