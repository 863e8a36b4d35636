package app.view.listener.wallet;

import af.hesab.app.model.AvailableAccounts;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.wallet.ConnectAccountsFragment;

import android.util.Log;

import app.util.AppUtils;

import outline.MathUtil;

import t.a0;
import t.d_2;
import t.f_2;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Loads the banks available for connection into the view model. Every outcome hides the progress
 * dialog first.
 */
public class ConnectAccountsCallback implements f_2<HesabResponseBody> {

    public final ConnectAccountsFragment fragment;

    public ConnectAccountsCallback(ConnectAccountsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void g(d_2<HesabResponseBody> call, Throwable t) {
        fragment.hideProgressDialog();
        // Transport failures show the exception message with status code 0.
        fragment.showErrorDialog(t.getMessage(), 0);
        Log.w("FragConnectAccounts", "onFailure: Failure", t);
    }

    @Override
    public void f(d_2<HesabResponseBody> call, a0<HesabResponseBody> response) {
        fragment.hideProgressDialog();
        if (response.b != null) {
            Log.i("FragConnectAccounts", MathUtil.T("onResponse: ").append(response.b.toString()).toString());
            if (response.b.isSucceed() && response.b.getData() != null) {
                // The anonymous subclass keeps the full generic list type at runtime, which a
                // plain class literal would lose.
                Type type = new d.i.c.e0.a<ArrayList<AvailableAccounts>>() {
                }.b;
                // The payload is decoded by the request factory before it is parsed into the list.
                ArrayList list = (ArrayList) new d.i.c.k_2().c(fragment.requestFactory.decrypt(response.b.getData()), type);
                fragment.viewModel.availableAccounts.k(list);
            } else {
                Log.i("FragConnectAccounts", MathUtil.T("onResponse: Not succeeded. ").append(response.b.toString()).toString());
                fragment.showErrorDialog(response.b.getMessage(), response.b.getStatusCode());
            }
        } else if (response.c != null) {
            Log.i("FragConnectAccounts", MathUtil.T("onResponse: getAvailBank Error: ").append(AppUtils.getErrorString(response.c)).toString());
            fragment.showErrorDialog(AppUtils.getErrorString(response.c), 0);
        }
    }
}
