/*
 * Retrofit callback for the associated-bills request. On a successful body it decrypts the data
 * with the fragment's cryptor and parses it into AssociatedBills with Gson. If the bill list is
 * present, an Rx pipeline keys the bills by bill number on the io scheduler and delivers to
 * BrishnaBillsLoadedCallback on the main thread. An unsuccessful body shows the server message as
 * an error dialog. An error body or a network failure shows an info dialog instead.
 */
package app.payBills.listeners;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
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



public class AssociatedBillsResponseCallback implements Callback<HesabResponseBody> {
    public final PayBrishnaBillsFragment fragment;

    public AssociatedBillsResponseCallback(PayBrishnaBillsFragment fragment) {this.fragment = fragment;}

    @Override
    public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
        if (response.body() != null && response.body().isSuccess()) {
            AssociatedBills bills = new Gson().fromJson(
                fragment.cryptor.decrypt(response.body().getData()), AssociatedBills.class
            );
            Objects.requireNonNull(fragment);
            // A null bill list skips the pipeline, but the parsed result is still logged.
            if (bills.getBills() != null) {
                List<AssociatedBills.Bill> billList = bills.getBills();
                // Keep only bills with distinct bill numbers, then hand them over on the main thread
                Disposable observer = Observable.fromIterable(billList).toMap(AssociatedBills.Bill::getBillNumber)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BrishnaBillsLoadedCallback(fragment, billList));
                // The subscription goes into the fragment's disposables so it is disposed together
                // with the fragment's other Rx work.
                fragment.disposables.add(observer);
            }
            Log.i("BrishnaBills Frag",
                "getAssociatedBills --> onResponse: Bills -> " + bills.toStrings());
        } else if (response.body() != null) {
            fragment.showErrorDialog(response.body().getMessage(), 0);
        } else if (response.errorBody() != null) {
            // This branch shows the generic server_error text rather than anything read from the
            // error body, which is only logged.
            Log.i("BrishnaBills Frag",
                "getAssociatedBills --> onResponse: Error Body. " + response.errorBody());
            fragment.showInfoDialog(fragment.resources.getString(R.string.server_error), 0);
        }
    }

    @Override
    public void onFailure(Call<HesabResponseBody> call, Throwable t) {
        Log.w("BrishnaBills Frag",
            "getAssociatedBills --> onResponse: Response Failure. ",
            t);
        fragment.showInfoDialog(t.getLocalizedMessage(), 0);
    }
}
