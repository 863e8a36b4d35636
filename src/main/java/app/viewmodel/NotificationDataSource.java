package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.network2.HesabApiFactory;

import i.w.k1;
import i.w.l1;

/**
 * Loads notifications page by page from the server, decrypting each reply.
 */
public class NotificationDataSource extends i.w.a2.a {
    public Context context;
    public HesabEncryptor cipherHelper;
    public PreferenceStore appConfig;

    public NotificationDataSource(Context context) {
        this.context = context;
        this.cipherHelper = new HesabEncryptor(context);
        this.appConfig = new PreferenceStore(context);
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
            // The stored encrypted payload and the page number go with every request.
            l.b.a.b.j_2 single = HesabApiFactory.getInstance().createApi(this.context).getNotifications(this.appConfig.getEncryptedPayload(), intValue).b(l.b.a.a.a.b.a()).d(l.b.a.g.a.b_3);
            l.b.a.f.e.d.b mapped = new l.b.a.f.e.d.b<>(single, new NotificationPageLoader(this, intValue));
            // Errors are turned into an error load result
            return new l.b.a.f.e.d.d_2<>(mapped, new l.b.a.e.d_2() {
                @Override
                public final Object a(Object obj) {
                    return new k1.b.a((Throwable) obj);
                }
            }, null);
        } catch (Exception e) {
            Log.i("TransactionSource", "loadSingle: Exception" + e);
            return new l.b.a.f.e.d.a<>(new k1.b.a<>(e));
        }
    }
}
