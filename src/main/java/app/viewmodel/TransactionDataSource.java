package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.network2.HesabApiFactory;

import i.w.k1;
import i.w.l1;

/**
 * Loads transaction history page by page, sending an encrypted request and decrypting each reply.
 */
public class TransactionDataSource extends i.w.a2.a {
    public Context context;
    public HesabEncryptor cipherHelper;
    public PreferenceStore appConfig;
    public boolean favoritesOnly;

    public TransactionDataSource(Context context, boolean favoritesOnly) {
        this.context = context;
        this.cipherHelper = new HesabEncryptor(context);
        this.appConfig = new PreferenceStore(context);
        this.favoritesOnly = favoritesOnly;
    }

    @Override
    public Object a(l1 state) {
        return null;
    }

    @Override
    public l.b.a.b.j_2 c(k1.a params) {
        try {
            // No key means the first load, so page 1 is asked for.
            int intValue = params.a() != null ? (Integer) params.a() : 1;
            Log.i("TransactionSource", "loadSingle: " + intValue);
            // Both flags follow favoritesOnly. For page 2 with favorites: {"page":2,"is_search":1,
            // "limit":20, "is_favorite":true}. is_search is 1 or 0, is_favorite a boolean literal.
            String requestJson = "{\"page\":" + intValue + ",\"is_search\":" + (this.favoritesOnly ? 1 : 0) + ", \"limit\":20, \"is_favorite\":" + this.favoritesOnly + "}";
            Log.i("TransactionSource", "loadSingle: Data -> " + requestJson);
            // The request body is encrypted before it is sent.
            l.b.a.b.j_2 single = HesabApiFactory.getInstance().createApi(this.context).getTransactionHistory(this.appConfig.getEncryptedPayload(), this.cipherHelper.encrypt(requestJson)).d(l.b.a.g.a.b_3);
            l.b.a.f.e.d.b mapped = new l.b.a.f.e.d.b<>(single, new TransactionPageLoader(this, intValue));
            // Errors are turned into an error load result
            return new l.b.a.f.e.d.d_2<>(mapped, new l.b.a.e.d_2() {
                @Override
                public final Object a(Object obj) {
                    return new k1.b.a((Throwable) obj);
                }
            }, null);
        } catch (Exception e) {
            return new l.b.a.f.e.d.a<>(new k1.b.a<>(e));
        }
    }
}
