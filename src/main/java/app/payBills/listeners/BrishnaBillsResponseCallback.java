package app.payBills.listeners;

import af.hesab.app.R;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.payBills.PayBrishnaBillsFragment;

import android.util.Log;

import t.a0;
import t.d_2;
import t.f_2;

/**
 * Shows the result of a Brishna bills request in either an info dialog or an error dialog.
 */
public class BrishnaBillsResponseCallback implements f_2<HesabResponseBody> {
    public final PayBrishnaBillsFragment fragment;

    public BrishnaBillsResponseCallback(PayBrishnaBillsFragment fragment) {this.fragment = fragment;}

    @Override
    public void f(d_2<HesabResponseBody> call, a0<HesabResponseBody> response) {
        // If response.b is null or not a success, and response.c is also null, no dialog is shown.
        if (response.b != null && response.b.isSuccess()) {
            Log.i("BrishnaBills Frag",
                "onResponse: Response -> " + response.b.toString());
            fragment.showInfoDialog(response.b.getMessage(), 0);
        } else
        if (response.c != null) {
            fragment.showErrorDialog(fragment.resources.getString(R.string.server_error),
                0);
            Log.i("BrishnaBills Frag",
                "onResponse: Error Body." + response.c.g());
        }
    }

    @Override
    public void g(d_2<HesabResponseBody> call, Throwable t) {
        fragment.hideProgressDialog();
        Log.w("BrishnaBills Frag",
            "onResponse: Response Failure",
            t);
        // getLocalizedMessage may return null, and that null is passed on unchanged.
        fragment.showErrorDialog(t.getLocalizedMessage(), 0);
    }
}
