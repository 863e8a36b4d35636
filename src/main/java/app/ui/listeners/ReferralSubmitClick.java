/*
 * Checks the referral phone number and sends it. A value of exactly 9 characters from getRealText
 * is wrapped in a JSON body, encrypted, and posted with the stored encrypted payload, and
 * ReferralResponseCallback handles the reply. The fragment's cryptor and prefs are created on
 * first use and kept on the fragment.
 */
package app.ui.listeners;

import app.common.util.HesabEncryptor;

import af.hesab.app.R;
import af.hesab.app.view.fragment.ReferralFragment;

import android.content.Context;
import android.view.View;

import app.common.util.PreferenceStore;
import app.network2.HesabApiFactory;


public final class ReferralSubmitClick implements View.OnClickListener {
   public final ReferralFragment fragment;

   public ReferralSubmitClick(ReferralFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      ReferralFragment referralFragment = this.fragment;
      String realText = referralFragment.binding.tieReferralPhone.getRealText();
      // Any other length shows the invalid-phone dialog with status 0 and sends nothing; e.g. 8
      // digits fails.
      if(realText.length() != 9) {
         referralFragment.showErrorDialog(referralFragment.getResources().getString(R.string.please_enter_valid_phone), 0);
      } else {
         referralFragment.showProgressDialog();
         // Both helpers must exist before the encryptWithRsa and request lines read them.
         if(referralFragment.cryptor == null) {
            referralFragment.cryptor = new HesabEncryptor(referralFragment.requireContext());
         }

         if(referralFragment.prefs == null) {
            Context context = referralFragment.requireContext();
            referralFragment.prefs = new PreferenceStore(context);
         }

         // Called on the same cryptor before encrypt, with the stored key and a preference string
         // that falls back to empty when unset.
         referralFragment.cryptor.encryptWithRsa(referralFragment.prefs.getStoredKey(), referralFragment.prefs.preferences.getString("UQH9J8LM7HRx4", ""));
         // Built by concatenation; e.g. 701234567 gives {"referral":"701234567"}.
         String body = "{\"referral\":\"" + realText + "\"}";
         HesabApiFactory.getInstance().createApi(referralFragment.requireContext()).submitReferral(referralFragment.prefs.getEncryptedPayload(), referralFragment.cryptor.encrypt(body)).enqueue(new ReferralResponseCallback(referralFragment));
      }

   }
}
