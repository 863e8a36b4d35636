/*
 * Retrofit callback for the referral submission enqueued by ReferralSubmitClick. A network failure
 * goes to the fragment's handleNetworkError. Any HTTP response first hides the progress dialog; a
 * succeeding body then shows its message in a toast and moves to MainActivity, and every other
 * outcome becomes an error dialog.
 */
package app.ui.listeners;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import af.hesab.app.MainActivity;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.ReferralFragment;

import android.content.Intent;

import app.util.AppUtils;

public class ReferralResponseCallback implements Callback<HesabResponseBody> {
   public final ReferralFragment fragment;

   public ReferralResponseCallback(ReferralFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onFailure(Call<HesabResponseBody> call, Throwable throwable) {
      this.fragment.handleNetworkError(throwable);
   }

   @Override
   public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
      this.fragment.hideProgressDialog();
      // Error sources are tried in order: a body with isSucceed false gives the server's message
      // and status code; no body but an error body gives AppUtils.getErrorString and the HTTP
      // code; neither gives the HTTP reason phrase and code.
      if(response.body() != null) {
         if((response.body()).isSucceed()) {
            AppUtils.showToastTop(this.fragment.requireContext(), (response.body()).getMessage(), 0);
            ReferralFragment referralFragment = this.fragment;
            // Same exit as ReferralDoneClick: MainActivity is started before the current activity
            // is finished.
            referralFragment.startActivity(new Intent(referralFragment.requireContext(), MainActivity.class));
            this.fragment.requireActivity().finish();
            return;
         }

         ReferralFragment referralFragment = this.fragment;
         String message = (response.body()).getMessage();
         int statusCode = (response.body()).getStatusCode();
         referralFragment.showErrorDialog(message, statusCode);
      } else if(response.errorBody() != null) {
         this.fragment.showErrorDialog(AppUtils.getErrorString(response.errorBody()), response.code());
      } else {
         this.fragment.showErrorDialog(response.message(), response.code());
      }

   }
}
