package app.view.listener.wallet;

import af.hesab.app.model.AvailableAccounts;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.wallet.CreateAccountFragment;
import app.util.AppUtils;
import app.util.MathUtil;

import android.util.Log;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AvailableBanksCallback implements t.f_2<HesabResponseBody>
{
    public final CreateAccountFragment fragment;

    public AvailableBanksCallback(final CreateAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void g(final t.d_2<HesabResponseBody> apiCall, final Throwable t) {
        this.fragment.hideProgressDialog();
        this.fragment.showErrorDialog(t.getMessage(), 0);
        Log.w("FragCreateAccount", "onFailure: Failure", t);
    }

    @Override
    public void f(final t.d_2<HesabResponseBody> apiCall, final t.a0<HesabResponseBody> apiResponse) {
        this.fragment.hideProgressDialog();
        // When b is null and c is null too, only the progress dialog is hidden.
        if (apiResponse.b != null) {
            if (((HesabResponseBody)apiResponse.b).isSucceed()) {
                // An anonymous subclass is used so the generic list element type survives erasure.
                final Type type = new d.i.c.e0.a<ArrayList<AvailableAccounts>>() {}.b;
                // The data is decrypted with the fragment's requestFactory before it is parsed.
                // Items are then appended to the adapter in order.
                final ArrayList list = (ArrayList) new d.i.c.k_2().c(this.fragment.requestFactory.decrypt(((HesabResponseBody)apiResponse.b).getData()), type);
                for (int i = 0; i < list.size(); ++i) {
                    this.fragment.adapter.add((AvailableAccounts)list.get(i));
                }
                return;
            }
            Log.i("FragCreateAccount", "onResponse: Success = " + ((HesabResponseBody)apiResponse.b).isSucceed() + "\n");
            // A body that did not succeed is shown with its own status code.
            this.fragment.showErrorDialog("Success = " + ((HesabResponseBody)apiResponse.b).isSucceed(), ((HesabResponseBody)apiResponse.b).getStatusCode());
        }
        else if (apiResponse.c != null) {
            Log.i("FragCreateAccount", MathUtil.newStringBuilder("onResponse: getAvailBank Error: ").append(AppUtils.getErrorString(apiResponse.c)).toString());
            this.fragment.showErrorDialog(AppUtils.getErrorString(apiResponse.c), 0);
        }
    }
}
