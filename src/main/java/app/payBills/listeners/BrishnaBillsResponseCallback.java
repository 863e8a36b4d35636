/*
 * Retrofit callback for a bill request on the bills screen. Both the response path and the failure
 * path hide the progress dialog first. A successful body shows its message in an info dialog and
 * an unsuccessful body shows it as an error. An error body shows the generic server_error string,
 * and a network failure shows the throwable's localized message.
 */
package app.payBills.listeners;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import af.hesab.app.R;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.payBills.PayBrishnaBillsFragment;

import android.util.Log;


public class BrishnaBillsResponseCallback implements Callback<HesabResponseBody> {
    public final PayBrishnaBillsFragment fragment;

    public BrishnaBillsResponseCallback(PayBrishnaBillsFragment fragment) {this.fragment = fragment;}

    @Override
    public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
        // Hiding the progress dialog first means it closes even when no branch below shows a
        // dialog.
        fragment.hideProgressDialog();
        // If response.body() is null and response.errorBody() is also null, no dialog is shown.
        if (response.body() != null && response.body().isSuccess()) {
            Log.i("BrishnaBills Frag",
                "onResponse: Response -> " + response.body().toString());
            // Success shows an info dialog, not an error dialog, so the server's message serves as
            // the confirmation text.
            fragment.showInfoDialog(response.body().getMessage(), 0);
        } else if (response.body() != null) {
            fragment.showErrorDialog(response.body().getMessage(), 0);
            Log.i("BrishnaBills Frag",
                "onResponse: Unsuccessful Response -> " + response.body().toString());
        } else
        if (response.errorBody() != null) {
            fragment.showErrorDialog(fragment.resources.getString(R.string.server_error),
                0);
            Log.i("BrishnaBills Frag",
                "onResponse: Error Body." + response.errorBody());
        }
    }

    @Override
    public void onFailure(Call<HesabResponseBody> call, Throwable t) {
        fragment.hideProgressDialog();
        Log.w("BrishnaBills Frag",
            "onResponse: Response Failure",
            t);
        fragment.showErrorDialog(t.getLocalizedMessage(), 0);
    }
}
