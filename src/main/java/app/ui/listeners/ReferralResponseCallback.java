package app.ui.listeners;

import af.hesab.app.MainActivity;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.ReferralFragment;

import android.content.Intent;

import app.util.AppUtils;

/**
 * Handles the referral submit reply. Failures go to the fragment's network error handling.
 */
public class ReferralResponseCallback implements t.f_2<HesabResponseBody> {
   public final ReferralFragment fragment;

   public ReferralResponseCallback(ReferralFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void g(t.d_2<HesabResponseBody> call, Throwable throwable) {
      this.fragment.handleNetworkError(throwable);
   }

   @Override
   public void f(t.d_2<HesabResponseBody> call, t.a0<HesabResponseBody> response) {
      // Hidden first, so every reply path clears the progress dialog.
      this.fragment.hideProgressDialog();
      // On success, toasts the server message and leaves for MainActivity. Otherwise the server's
      // message and status code go to the error dialog.
      if(response.b != null) {
         if(((HesabResponseBody)response.b).isSucceed()) {
            AppUtils.showToastTop(this.fragment.u0(), ((HesabResponseBody)response.b).getMessage(), 0);
            ReferralFragment referralFragment = this.fragment;
            referralFragment.D0(new Intent(referralFragment.u0(), MainActivity.class));
            this.fragment.t0().finish();
            return;
         }

         ReferralFragment referralFragment = this.fragment;
         String message = ((HesabResponseBody)response.b).getMessage();
         int statusCode = ((HesabResponseBody)response.b).getStatusCode();
         referralFragment.showErrorDialog(message, statusCode);
      } else if(response.c != null) {
         this.fragment.showErrorDialog(AppUtils.getErrorString(response.c), response.a.e_3);
      } else {
         this.fragment.showErrorDialog(response.a.d_5, response.a.e_3);
      }

   }
}
