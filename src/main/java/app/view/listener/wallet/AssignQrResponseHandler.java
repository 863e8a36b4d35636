package app.view.listener.wallet;

import af.hesab.app.R;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.wallet.AssignQRFragment;

import app.util.AppUtils;

import q.m0;

import t.a0;
import t.d_2;
import t.f_2;

/**
 * Handles the assign-QR call result. Each failure path offers a retry that carries the same
 * retryKey.
 */
public class AssignQrResponseHandler implements f_2<HesabResponseBody> {

    public final AssignQRFragment fragment;
    public final String retryKey;

    public AssignQrResponseHandler(AssignQRFragment fragment, String retryKey) {
        this.fragment = fragment;
        this.retryKey = retryKey;
    }

    @Override
    public void g(d_2<HesabResponseBody> call, Throwable t) {
        fragment.handleRetryableFailure(t, new AssignQRAccountCallback2(this, retryKey));
    }

    @Override
    public void f(d_2<HesabResponseBody> call, a0<HesabResponseBody> response) {
        // Progress is hidden before any toast, navigation or dialog below.
        fragment.hideProgressDialog();
        HesabResponseBody responseBody = response.b;
        if (responseBody != null) {
            if (responseBody.isSucceed()) {
                AppUtils.showToastTop(fragment.u0(), response.b.getMessage(), 1);
                // Success shows the server message and then navigates back.
                i.h.b.e.v(fragment.t0(), R.id.nav_host_fragment_container).g();
            } else {
                fragment.showRetryErrorDialog(response.b.getMessage(), response.a.e_3, new AssignQRAccountCallback(this, retryKey));
            }
        } else {
            m0 errorResponse = response.c;
            if (errorResponse != null) {
                fragment.showRetryErrorDialog(AppUtils.getErrorString(errorResponse), response.a.e_3, new AssignQRAccountCallback3(this, retryKey));
            }
        }
    }
}
