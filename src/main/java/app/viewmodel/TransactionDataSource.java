/*
 * Paging source for transaction history, optionally limited to favourites. loadSingle builds a
 * JSON request for the page number, encrypts it with HesabEncryptor and sends it with the stored
 * encrypted payload. It then maps the reply through TransactionPageLoader into a page with
 * neighbouring keys. Failures while building or running the request come back as a
 * LoadResult.Error.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.network2.HesabApiFactory;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.paging.rxjava3.RxPagingSource;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class TransactionDataSource extends RxPagingSource {
    public Context context;
    public HesabEncryptor cipherHelper;
    public PreferenceStore appConfig;
    /**
     * Fixed for the life of this source; TransactionViewModelFactory copies it from the view model
     * whenever it creates a new source.
     */
    public boolean favoritesOnly;

    public TransactionDataSource(Context context, boolean favoritesOnly) {
        this.context = context;
        this.cipherHelper = new HesabEncryptor(context);
        this.appConfig = new PreferenceStore(context);
        this.favoritesOnly = favoritesOnly;
    }

    @Override
    public Object getRefreshKey(PagingState state) {
        // A null refresh key restarts every refresh at page 1.
        return null;
    }

    @Override
    public Single loadSingle(PagingSource.LoadParams params) {
        try {
            // Keys are 1-based page numbers; the first load has no key and starts at 1.
            int intValue = params.getKey() != null ? (Integer) params.getKey() : 1;
            Log.i("TransactionSource", "loadSingle: " + intValue);
            // Example: page 2 with favoritesOnly true gives {"page":2,"is_search":1, "limit":20,
            // "is_favorite":true}. The flag appears twice, as 1 or 0 and as true or false, and the
            // limit of 20 matches the pager's page size.
            String requestJson = "{\"page\":" + intValue + ",\"is_search\":" + (this.favoritesOnly ? 1 : 0) + ", \"limit\":20, \"is_favorite\":" + this.favoritesOnly + "}";
            Log.i("TransactionSource", "loadSingle: Data -> " + requestJson);
            // There is no observeOn here, so the mapping in TransactionPageLoader runs on the
            // thread that delivers the response; subscription happens on the io scheduler.
            Single<af.hesab.app.network.models.app.HesabResponseBody> single = HesabApiFactory.getInstance().createApi(this.context).getTransactionHistory(this.appConfig.getEncryptedPayload(), this.cipherHelper.encrypt(requestJson)).subscribeOn(Schedulers.io());
            Single<Object> mapped = single.map(new TransactionPageLoader(this, intValue));
            // Errors are turned into an error load result
            return mapped.onErrorReturn(new io.reactivex.rxjava3.functions.Function<Throwable, Object>() {
                @Override
                public final Object apply(Throwable obj) {
                    return new PagingSource.LoadResult.Error(obj);
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown synchronously while building or encrypting the request;
            // unlike the notification source, this path logs nothing.
            return Single.just(new PagingSource.LoadResult.Error<>(e));
        }
    }
}
