/*
 * Click handler that opens an InfoDialog built from the referral fragment's context and the
 * info_referral string resource; a new dialog is created on every click and nothing is kept.
 */
package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.ReferralFragment;

import android.view.View;

import app.dialogs.InfoDialog;

import java.util.Objects;

public final class ReferralInfoClick implements View.OnClickListener {
   public final ReferralFragment fragment;

   public ReferralInfoClick(ReferralFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      ReferralFragment referralFragment = this.fragment;
      Objects.requireNonNull(referralFragment);
      InfoDialog dialog = new InfoDialog(referralFragment.requireContext(), referralFragment.requireContext().getResources().getString(R.string.info_referral));
      dialog.show();
   }
}
