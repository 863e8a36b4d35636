package app.payBills.listeners;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.google.gson.Gson;
import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import af.hesab.app.R;
import af.hesab.app.model.AssociatedBills;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.payBills.PayBrishnaBillsFragment;

import android.util.Log;

import java.util.List;
import java.util.Objects;



/**
 * On success, decrypts the response data, parses it as AssociatedBills and streams the bills to
 * AssociatedBillsConsumer.
 */
public class AssociatedBillsResponseCallback implements Callback<HesabResponseBody> {
    public final PayBrishnaBillsFragment fragment;

    public AssociatedBillsResponseCallback(PayBrishnaBillsFragment fragment) {this.fragment = fragment;}

    @Override
    public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
        if (response.body() != null && response.body().isSuccess()) {
            // The payload is decrypted with the fragment's cryptor before JSON parsing, so the raw
            // data is never parsed directly.
            AssociatedBills bills = new Gson().fromJson(
                fragment.cryptor.decrypt(response.body().getData()), AssociatedBills.class
            );
            Objects.requireNonNull(fragment);
            // A null bill list skips the stream entirely, but the parsed bills are still logged
            // below.
            if (bills.getBills() != null) {
                List<AssociatedBills.Bill> billList = bills.getBills();
                // Keep only bills with distinct bill numbers, then hand them over on the main thread
                l.b.a.b.f_2 source = l.b.a.b.f_2.b(billList);
                l.b.a.e.d_2 keySelector = (l.b.a.e.d_2<AssociatedBills.Bill, String>) AssociatedBills.Bill::getBillNumber;
                l.b.a.f.j.c setSupplier = l.b.a.f.j.c.INSTANCE;
                a.e keyFunction = new a.e<>(keySelector);
                l.b.a.b.j_2 distinctBills = new l.b.a.f.e.c.b(source, setSupplier, keyFunction)
                    .d(l.b.a.g.a.isDisposed())
                    .b(AndroidSchedulers.mainThread());
                AssociatedBillsConsumer consumer = new AssociatedBillsConsumer(fragment, billList);
                l.b.a.f.d.d_2 observer = new l.b.a.f.d.d_2<>(consumer);
                distinctBills.a(observer);
                fragment.disposables.c(observer);
            }
            Log.i("BrishnaBills Frag",
                "getAssociatedBills --> onResponse: Bills -> " + bills.toStrings());
        } else if (response.errorBody() != null) {
            Log.i("BrishnaBills Frag",
                "getAssociatedBills --> onResponse: Error Body. " + response.errorBody().g());
            // A server error here shows an info dialog, unlike the error dialog used in
            // BrishnaBillsResponseCallback.
            fragment.showInfoDialog(fragment.resources.getString(R.string.server_error), 0);
        }
    }

    @Override
    public void onFailure(Call<HesabResponseBody> call, Throwable t) {
        Log.w("BrishnaBills Frag",
            "getAssociatedBills --> onResponse: Response Failure. ",
            t);
        // getLocalizedMessage may return null, and that null is shown as-is.
        fragment.showInfoDialog(t.getLocalizedMessage(), 0);
    }
}
