/*
 * Click handler on the referral screen that leaves for MainActivity, using only the fragment's
 * context and host activity. It takes the same exit as the success path of
 * ReferralResponseCallback but sends no request.
 */
package app.ui.listeners;

import af.hesab.app.MainActivity;
import af.hesab.app.view.fragment.ReferralFragment;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

public final class ReferralDoneClick implements View.OnClickListener {
   public final ReferralFragment fragment;

   public ReferralDoneClick(ReferralFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Starts MainActivity, then finishes the current activity so back does not
    * return here.
    */
   @Override
   public final void onClick(View view) {
      ReferralFragment referralFragment = this.fragment;
      Objects.requireNonNull(referralFragment);
      referralFragment.startActivity(new Intent(referralFragment.requireContext(), MainActivity.class));
      referralFragment.requireActivity().finish();
   }
}
