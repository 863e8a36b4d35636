/*
 * Paging source that loads notifications from the API one numbered page at a time. loadSingle
 * picks the page number, requests that page with the stored encrypted payload, and maps the
 * response through NotificationPageLoader, which decrypts and parses it into a page with its
 * neighbouring keys. Any failure, whether thrown while building the request or emitted by it,
 * comes back as a LoadResult.Error rather than an error signal.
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

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class NotificationDataSource extends RxPagingSource {
    public Context context;
    public HesabEncryptor cipherHelper;
    public PreferenceStore appConfig;

    public NotificationDataSource(Context context) {
        this.context = context;
        this.cipherHelper = new HesabEncryptor(context);
        this.appConfig = new PreferenceStore(context);
    }

    @Override
    public Object getRefreshKey(PagingState state) {
        // A null refresh key makes every refresh restart at page 1.
        return null;
    }

    @Override
    public Single loadSingle(PagingSource.LoadParams params) {
        try {
            // Keys are 1-based page numbers; the first load has no key and starts at 1.
            int intValue = params.getKey() != null ? (Integer) params.getKey() : 1;
            Log.i("TransactionSource", "loadSingle: " + intValue);
            // Because observeOn comes before map, the decryption and parsing in
            // NotificationPageLoader run on the Android main thread, while subscription happens on
            // the io scheduler.
            Single<af.hesab.app.network.models.app.HesabResponseBody> single = HesabApiFactory.getInstance().createApi(this.context).getNotifications(this.appConfig.getEncryptedPayload(), intValue).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
            Single<Object> mapped = single.map(new NotificationPageLoader(this, intValue));
            // Errors are turned into an error load result
            return mapped.onErrorReturn(new io.reactivex.rxjava3.functions.Function<Throwable, Object>() {
                @Override
                public final Object apply(Throwable obj) {
                    return new PagingSource.LoadResult.Error(obj);
                }
            });
        } catch (Exception e) {
            // Covers exceptions raised synchronously while building the request, such as a key
            // that is not an Integer.
            Log.i("TransactionSource", "loadSingle: Exception" + e);
            return Single.just(new PagingSource.LoadResult.Error<>(e));
        }
    }
}
